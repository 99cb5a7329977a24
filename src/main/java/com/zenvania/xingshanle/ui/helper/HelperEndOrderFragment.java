/*
 * Shows a paged, pull-to-refresh list of orders fetched through HelperModel.orderState, drawing
 * each row according to its order status. onActivityCreated sets up the XRecyclerView and an
 * adapter over mData, then starts with a refresh. Refresh and load-more gestures arrive as
 * onRefresh and onLoadMore, which record the request kind in RequestWhat and ask for a page.
 * onLoadComplete then reads RequestWhat to decide whether to replace or extend mData and how to
 * move mPage. Row taps open order details, the people line opens the order's list screen, and the
 * state label of a status "5" row opens the appraisal screen.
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
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

/**
 * Serves both as the list's loading listener and as the listener handed to HelperModel, so
 * gestures and replies meet in the fields below.
 */
public class HelperEndOrderFragment extends Fragment implements ILoadPVListener, XRecyclerView.LoadingListener {
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;
    private View mRootView;
    private Context mContext;
    private HelperModel mHelperModel;
    private BaseRecyclerAdapter<HelperMyListBean.DataBean> mAdapter;
    /**
     * mData is the list passed to the adapter; it is changed only in onLoadComplete, and each
     * change is followed by notifyDataSetChanged.
     */
    private ArrayList<HelperMyListBean.DataBean> mData = new ArrayList<>();
    private int mLimit = 10;
    /**
     * mPage is the page the next load-more asks for; a non-empty refresh reply sets it to 2, and
     * each non-empty load-more reply adds 1.
     */
    private int mPage = 1;
    private final int REFRESH_WHAT = 0;   //刷新
    private final int LOADMORE_WHAT = 1;  //加载更多
    /**
     * RequestWhat holds only the kind of the most recent request, so each reply is classified by
     * whichever of onRefresh or onLoadMore ran last.
     */
    private int RequestWhat = LOADMORE_WHAT;  //用于刷新和加载更多此变量的使用
    private HelperMyListBean mBean;

    public HelperEndOrderFragment() {
    }

    /**
     * 获取Fragment实例
     *
     * @param tag
     * @return
     */
    public static HelperEndOrderFragment newInstance(String tag) {
        // The tag argument is not used; every call makes a new instance, so each screen has its own.
        return new HelperEndOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, because the fragment framework adds the
        // returned view itself; ButterKnife then fills mXrecyclerView from that view.
        mRootView = inflater.inflate(R.layout.fragment_helper_all_order, container, false);
        ButterKnife.inject(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        mHelperModel = new HelperModel(mContext, this);

        //相关RecyclerView配置
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        mXrecyclerView.setLoadingListener(this);
        mXrecyclerView.setLoadingMoreEnabled(true);
        mXrecyclerView.setPullRefreshEnabled(true);
        //属性配置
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
                // These first calls set defaults for every row, so each status branch below starts
                // from the same state and overrides only what differs.
                holder.setVisibility(R.id.id_task_people_tv, View.GONE);
                holder.setVisibility(R.id.id_task_finish_img, View.GONE);
                holder.setTextColor(R.id.id_state_tv, "服务打分", getResources().getColor(R.color.color_black));
                holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                holder.setClickListener(R.id.id_state_tv, null);
                // Together with the null listener above, this keeps the state label from
                // responding unless the status "5" branch attaches a listener.
                holder.itemView.findViewById(R.id.id_state_tv).setClickable(false);
                // order_status must be non-null, since equals is called on it; "5", "-1" and "-2"
                // each get their own branch, and any other value falls to the last one.
                if (order_status.equals("5")) { //已完成
                    holder.setTextColor(R.id.id_state_tv, "服务打分", getResources().getColor(R.color.theme_color));
                    holder.setVisibility(R.id.id_task_finish_img, View.VISIBLE);
                    holder.setVisibility(R.id.id_task_people_tv, View.INVISIBLE);
                    // Opens the appraisal screen with the order id under the key "id".
                    holder.setClickListener(R.id.id_state_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getId());
                            startActivity(new Intent(mContext, HelperAppraiseActivity.class).putExtras(bundle));
                        }
                    });
                } else if (order_status.equals("-1")) { //已取消
                    holder.setText(R.id.id_state_tv, "已取消");
                    holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                } else if (order_status.equals("-2")) { //已过期
                    holder.setText(R.id.id_state_tv, "已过期");
                    holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                } else { //进行中
                    holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                    holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                    holder.setText(R.id.id_state_tv, "进行中");
                    // accept_num must parse as a decimal integer, or Integer.parseInt throws
                    // NumberFormatException; a value of 0 or less shows the no-volunteer text.
                    if (Integer.parseInt(item.getAccept_num()) > 0) {
                        holder.setText(R.id.id_task_people_tv, "目前已有" + item.getAccept_num() + "名义工接单");
                    } else {
                        holder.setText(R.id.id_task_people_tv, "暂无义工接单");
                    }
                }
                holder.setText(R.id.id_task_content_content_tv, item.getRemark());
                holder.setText(R.id.id_tesk_finish_time_tv, DateUtil.timeStamp2Date(item.getEnd_time(), ""));

                // When tapped, reads the order number from mData at the bound position, so that
                // index must still exist in mData at click time.
                holder.setClickListener(R.id.id_task_people_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("OrderNumber", mData.get(position).getOrder_number());
                        startActivity(new Intent(mContext, HelperOrderListActivity.class).putExtras(bundle));
                    }
                });
                //打分时,带上订单号和义工id跳转评价页
                if (order_status.equals("5")) {
                    holder.setClickListener(R.id.id_state_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("OrderNumber", mData.get(position).getOrder_number());
                            // getVolunteer_id must be non-null here, since toString is called on
                            // it.
                            bundle.putString("uid", mData.get(position).getVolunteer_id().toString());
                            startActivity(new Intent(mContext, HelperAppraiseActivity.class).putExtras(bundle));
                        }
                    });
                }
            }
        };
        // A row tap looks up the order at the tapped position in mData and passes its id as
        // "OrderId" to OrderDetailsActivity.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("OrderId", mData.get(pos).getId());
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtras(bundle));
            }
        });
        // The adapter and its listener are in place before onRefresh below, so the first reply has
        // a list to update.
        mXrecyclerView.setAdapter(mAdapter);
        //网络调用
        // The first load is a refresh of page 1.
        onRefresh();
    }

    @Override
    public void onLoadComplete(Object object) {

        // A failure stops the loading indicators; replies of any other type are ignored.
        if (object instanceof HelperMyListBean) {
            mBean = (HelperMyListBean) object;
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                // An empty or null data list leaves mPage unchanged and empties the list only
                // after a refresh.
                if (RequestWhat == REFRESH_WHAT) {  //刷新后,只要服务器返回数据了,更换mData
                    // Example: a refresh asks for page 1, and a non-empty reply replaces mData and
                    // sets mPage to 2. The next load-more then asks for page 2 and, if that reply
                    // has rows, moves mPage to 3.
                    mData.clear();
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    mPage++;
                }
                // On a refresh the rows are added after the clear above; on a load-more they are
                // added after the rows already shown.
                mData.addAll(mBean.getData());
                mAdapter.notifyDataSetChanged();
            } else if (RequestWhat == REFRESH_WHAT) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Both indicators are stopped because this one handler serves refresh and load-more
            // alike.
            mXrecyclerView.refreshComplete();
            mXrecyclerView.loadMoreComplete();
        } else if (object instanceof HttpErrorModel) {
            // A failed request stops its indicator too.
            mXrecyclerView.refreshComplete();
            mXrecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onLoadComplete(Object object, Class c) {

    }

    @Override
    public void onRefresh() {
        RequestWhat = REFRESH_WHAT;
        // The second argument is the same "2" for refresh and load-more; only the page argument
        // differs.
        mHelperModel.orderState("1", "2");
    }

    @Override
    public void onLoadMore() {
        // mPage grows only after a non-empty reply, so a second load-more before the reply
        // asks for the same page again.
        RequestWhat = LOADMORE_WHAT;
        mHelperModel.orderState(String.valueOf(mPage), "2");

    }
}
