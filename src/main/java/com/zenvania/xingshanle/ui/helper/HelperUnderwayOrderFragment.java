/*
 * Shows the user's own help orders in a paged, pull-to-refresh list fed by HelperModel.orderState.
 * onCreateView inflates and injects the views. onActivityCreated then builds the list and adapter
 * over mData and calls onRefresh for the first page. The model answers through onLoadComplete,
 * which uses RequestWhat, set just before each request, to replace or append rows and advance
 * mPage. Rows offer deleting, rating and viewing accepted volunteers; a row tap opens
 * OrderDetailsActivity.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.helper.HelperMyListBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.lb.materialdesigndialog.base.DialogBase;
import com.lb.materialdesigndialog.base.DialogWithTitle;
import com.lb.materialdesigndialog.impl.MaterialDialogNormal;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

/**
 * @描述:助人，进行中订单
 */
public class HelperUnderwayOrderFragment extends Fragment implements ILoadPVListener, XRecyclerView.LoadingListener {

    /**
     * Set by ButterKnife.inject in onCreateView, so onActivityCreated may use it only after that.
     */
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;
    private View mRootView;
    private Context mContext;
    private ArrayList<HelperMyListBean.DataBean> mData = new ArrayList();
    private BaseRecyclerAdapter<HelperMyListBean.DataBean> mAdapter;
    private HelperModel mHelperModel;
    private int mLimit = 10;
    private int mPage = 1;
    private final int REFRESH_WHAT = 0;
    private final int LOADMORE_WHAT = 1;
    /**
     * Overwritten by onRefresh in onActivityCreated before any request is sent.
     */
    private int RequestWhat = LOADMORE_WHAT;
    /**
     * Holds the most recent list response.
     */
    private HelperMyListBean mBean;

    public HelperUnderwayOrderFragment() {

    }

    /**
     * The argument is not read. Every call makes a new fragment, with its own list and page state,
     * so each screen has its own.
     */
    public static HelperUnderwayOrderFragment newInstance(String tag) {
        return new HelperUnderwayOrderFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the fragment returns the view and the container adds it.
        mRootView = inflater.inflate(R.layout.fragment_helper_all_order, container, false);
        // Fills mXrecyclerView from the inflated view, which onActivityCreated relies on.
        ButterKnife.inject(this, mRootView);

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // The fragment is passed as the listener, so list responses come back to onLoadComplete.
        mHelperModel = new HelperModel(mContext, this);
        //初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        mXrecyclerView.setLoadingListener(this);
        mXrecyclerView.setLoadingMoreEnabled(true);
        mXrecyclerView.setPullRefreshEnabled(true);
        //自定义adpter
        mAdapter = new BaseRecyclerAdapter<HelperMyListBean.DataBean>(mContext, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_helper_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, final int position, final HelperMyListBean.DataBean item) {
                holder.setText(R.id.id_task_no_tv, item.getOrder_number());
                holder.setText(R.id.id_task_content_tiltle_tv, item.getTitle());
                String order_status = item.getOrder_status();
                // Every row starts from the same defaults because holders are reused. The
                // volunteer text and the finish image are hidden, and the state label shows the
                // black rating text. The status branches below then change only what differs.
                holder.setVisibility(R.id.id_task_people_tv, View.GONE);
                holder.setVisibility(R.id.id_task_finish_img, View.GONE);
                holder.setTextColor(R.id.id_state_tv, "服务打分", getResources().getColor(R.color.color_black));
                holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                // Status "5" turns the rating label to the theme colour, shows the finish image
                // and hides the volunteer text. It uses INVISIBLE, which keeps that text's space.
                // Tapping the label opens HelperAppraiseActivity with the order id.
                if (order_status.equals("5")) {
                    holder.setTextColor(R.id.id_state_tv, "服务打分", getResources().getColor(R.color.theme_color));
                    holder.setVisibility(R.id.id_task_finish_img, View.VISIBLE);
                    holder.setVisibility(R.id.id_task_people_tv, View.INVISIBLE);
                    holder.setClickListener(R.id.id_state_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getId());
                            startActivity(new Intent(mContext, HelperAppraiseActivity.class).putExtras(bundle));

                        }
                    });
                } else {
                    if (order_status.equals("-1")) {
                        holder.setText(R.id.id_state_tv, "已取消");
                        holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                    } else if (order_status.equals("-2")) {
                        holder.setText(R.id.id_state_tv, "已过期");
                        holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                        holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                        holder.setText(R.id.id_state_tv, "进行中");
                        // accept_num must parse as an int. For example, "3" shows that 3
                        // volunteers have accepted, and "0" shows that none have.
                        if (Integer.parseInt(item.getAccept_num()) > 0) {
                            holder.setText(R.id.id_task_people_tv, "目前已有" + item.getAccept_num() + "名义工接单");
                        } else {
                            holder.setText(R.id.id_task_people_tv, "暂无义工接单");
                        }

                    }

                }

                holder.setText(R.id.id_task_content_content_tv, item.getRemark());
                holder.setText(R.id.id_tesk_finish_time_tv, DateUtil.timeStamp2Date(item.getEnd_time(), ""));
                holder.setVisibility(R.id.id_task_del_img, View.VISIBLE);
                //删除单个事项
                holder.setClickListener(R.id.id_task_del_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final MaterialDialogNormal dialog = new MaterialDialogNormal(mContext);
                        dialog.setTitle("提示");
                        dialog.setMessage("您确定要删除这条任务吗？");
                        dialog.setPositiveButton("确定", new DialogWithTitle.OnClickListener() {
                            @Override
                            public void click(DialogBase dialog, View view) {
                                mHelperModel.getCancel(mContext, item.getId());
                                // This dialog is the callback's own parameter, which shadows the
                                // outer one. It is the dialog the click came from.
                                dialog.dismiss();
                            }
                        });
                        dialog.setNegativeButton("取消", new DialogWithTitle.OnClickListener() {
                            @Override
                            public void click(DialogBase dialog, View view) {
                                Toast.show(mContext, "您取消了操作");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }
                });
                //查看接单列表
                holder.setClickListener(R.id.id_task_people_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // position is fixed when the row is bound and indexes mData.
                        bundle.putString("OrderNumber", mData.get(position).getOrder_number());
                        startActivity(new Intent(mContext, HelperOrderListActivity.class).putExtras(bundle));
                    }
                });
            }
        };
        //设置item点击事件
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("OrderId", mData.get(pos).getId());
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtras(bundle));
            }
        });
        //设置Adapter
        mXrecyclerView.setAdapter(mAdapter);

        // The first load is a refresh of page 1.
        onRefresh();
    }

    @Override
    public void onLoadComplete(Object object) {
        // A failure stops the loading indicators; responses of any other type are ignored.
        if (object instanceof HelperMyListBean) {
            mBean = (HelperMyListBean) object;

            // An empty page leaves the page counter unchanged and empties the list only after a
            // refresh. The indicators are still stopped below.
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                if (RequestWhat == REFRESH_WHAT) {
                    mData.clear();
                    // Page 1 has just been loaded, so the next load-more asks for page 2.
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    // For example, a load-more of page 2 makes mPage 3. An empty page skips this
                    // step, so the next pull-up asks for page 2 again.
                    mPage++;
                }
                mData.addAll(mBean.getData());
                mAdapter.notifyDataSetChanged();

            } else if (RequestWhat == REFRESH_WHAT) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            mXrecyclerView.refreshComplete();
            mXrecyclerView.loadMoreComplete();
        } else if (object instanceof HttpErrorModel) {
            // A failed request stops its indicator too.
            mXrecyclerView.refreshComplete();
            mXrecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    public void onRefresh() {
        RequestWhat = REFRESH_WHAT;
        // The first argument is the page, always "1" for a refresh. Both requests pass the same
        // fixed second argument.
        mHelperModel.orderState("1", "1");
    }

    @Override
    public void onLoadMore() {
        RequestWhat = LOADMORE_WHAT;
        // Asks for mPage, which is 2 right after a refresh.
        mHelperModel.orderState(String.valueOf(mPage), "1");
    }
}
