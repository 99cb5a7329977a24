/*
 * Shows help tasks fetched from HelperModel in a pull-to-refresh, load-more list and reacts to
 * each task's status. onActivityCreated wires the XRecyclerView, builds an adapter over mData and
 * starts with onRefresh. The list's refresh and load-more gestures call onRefresh and onLoadMore,
 * which record the request kind in RequestWhat and ask HelperModel for a page. HelperModel answers
 * through onLoadComplete, which uses RequestWhat and mPage to replace or extend mData and then
 * stops the list's indicators. Row controls open the rating, order-list or detail screens, or send
 * a cancel request after a confirm dialog.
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
 * 全部帮助任务
 */
public class HelperAllOrderFragment extends Fragment implements ILoadPVListener,
        XRecyclerView.LoadingListener {

    /**
     * Set by HelperAllOrderFragment$$ViewInjector when ButterKnife.inject runs in onCreateView, so
     * it is null before that call.
     */
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;

    private View mRootView;
    private Context mContext;
    private BaseRecyclerAdapter<HelperMyListBean.DataBean> mAdapter;
    /**
     * Rows shown by the adapter; this list is handed to the adapter's constructor, and every
     * change to it here is followed by notifyDataSetChanged.
     */
    private ArrayList<HelperMyListBean.DataBean> mData = new ArrayList<>();
    private HelperMyListBean mBean;
    private HelperModel mHelperModel;
    private int mLimit = 10;
    /**
     * Next page for load-more: a non-empty refresh sets it to 2 and each non-empty load-more adds
     * one, so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int mPage = 1;
    private final int REFRESH_WHAT = 0;
    private final int LOADMORE_WHAT = 1;   //翻页
    /**
     * Kind of request in flight, read by onLoadComplete to choose between replacing and appending;
     * being one field, it only remembers the latest onRefresh or onLoadMore, and its starting
     * value is overwritten by the first onRefresh.
     */
    private int RequestWhat = LOADMORE_WHAT;

    public HelperAllOrderFragment() {

    }

    public static HelperAllOrderFragment newInstance(String tag) {
        return new HelperAllOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_helper_all_order, container, false);
        // Binding has to happen here, before onActivityCreated touches mXrecyclerView.
        ButterKnife.inject(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = this.getActivity();

        // mContext is set first because HelperModel and the layout manager are built from it.
        mHelperModel = new HelperModel(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        // The fragment itself receives the list's pull-down and scroll-to-end callbacks as
        // onRefresh and onLoadMore.
        mXrecyclerView.setLoadingListener(this);
        mXrecyclerView.setLoadingMoreEnabled(true);
        mXrecyclerView.setPullRefreshEnabled(true);

        mAdapter = new BaseRecyclerAdapter<HelperMyListBean.DataBean>(mContext, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_helper_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, final int position, final HelperMyListBean.DataBean item) {
                holder.setText(R.id.id_task_no_tv, item.getOrder_number());
                holder.setText(R.id.id_task_content_tiltle_tv, item.getTitle());
                // Rows are recycled, so each bind first resets the state text and its click, the
                // people text and the finish image to a default, and each status branch below then
                // overrides them.
                String order_status = item.getOrder_status();
                holder.setVisibility(R.id.id_task_people_tv, View.GONE);
                holder.setVisibility(R.id.id_task_finish_img, View.GONE);
                holder.setTextColor(R.id.id_state_tv, "服务打分", getResources().getColor(R.color.color_black));
                holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                holder.setClickListener(R.id.id_state_tv, null);
                holder.itemView.findViewById(R.id.id_state_tv).setClickable(false);

                // Status "5" makes the state text theme-coloured and clickable, shows the finish
                // image and hides the people text while keeping its space; the click opens
                // HelperAppraiseActivity with the order number and volunteer id under
                // "OrderNumber" and "uid", the keys that activity reads back.
                if (order_status.equals("5")) {
                    holder.setTextColor(R.id.id_state_tv, "服务打分", getResources().getColor(R.color.theme_color));
                    holder.setVisibility(R.id.id_task_finish_img, View.VISIBLE);
                    holder.setVisibility(R.id.id_task_people_tv, View.INVISIBLE);
                    holder.setClickListener(R.id.id_state_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("OrderNumber", item.getOrder_number());
                            mBundle.putString("uid", item.getVolunteer_id());
                            startActivity(new Intent(mContext, HelperAppraiseActivity.class)
                                    .putExtras(mBundle));
                        }
                    });
                } else if (order_status.equals("-1")) {
                    holder.setText(R.id.id_state_tv, "已取消");
                    holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                } else if (order_status.equals("-2")) {
                    holder.setText(R.id.id_state_tv, "已过期");
                    holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                    holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                    holder.setText(R.id.id_state_tv, "进行中...");
                    // accept_num must parse as an integer; for example "3" gives 目前已有  3  名义工接单
                    // and "0" gives 暂无义工接单.
                    if (Integer.parseInt(item.getAccept_num()) > 0) {
                        holder.setText(R.id.id_task_people_tv, "目前已有  " + item.getAccept_num() + "  名义工接单");
                    } else {
                        holder.setText(R.id.id_task_people_tv, "暂无义工接单");
                    }
                }
                holder.setText(R.id.id_task_content_content_tv, item.getRemark());
                holder.setText(R.id.id_tesk_finish_time_tv, DateUtil.timeStamp2Date(item.getEnd_time(), ""));
                // Deleting asks for confirmation first; only the positive button sends the cancel
                // request, keyed by the item id rather than the order number.
                holder.setClickListener(R.id.id_task_del_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialDialogNormal dialog = new MaterialDialogNormal(mContext);
                        dialog.setTitle("提示");
                        dialog.setMessage("您确定要删除这条任务吗？");
                        dialog.setPositiveButton("确定", new DialogWithTitle.OnClickListener() {
                            @Override
                            public void click(DialogBase dialog, View view) {
                                mHelperModel.getCancel(mContext, item.getId());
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

                // The people text opens HelperOrderListActivity for this row's order number,
                // looked up in mData by the bound position.
                holder.setClickListener(R.id.id_task_people_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("OrderNumber", mData.get(position).getOrder_number());
                        startActivity(new Intent(mContext, HelperOrderListActivity.class)
                                .putExtras(mBundle));
                    }
                });
            }
        };

        // A tap elsewhere on the row opens OrderDetailsActivity with the task id under "OrderId".
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                //详情
                Bundle mBundle = new Bundle();
                mBundle.putString("OrderId", mData.get(pos).getId());
                startActivity(new Intent(mContext, OrderDetailsActivity.class)
                        .putExtras(mBundle));
            }
        });

        // The adapter is attached before the first request, so the reply's notifyDataSetChanged
        // has a view to update.
        mXrecyclerView.setAdapter(mAdapter);
        // The first load is a refresh of page 1.
        onRefresh();
    }

    @Override
    public void onLoadComplete(Object object) {
        // A failure stops both spinners; replies of any other type are ignored.
        if (object instanceof HelperMyListBean) {
            mBean = (HelperMyListBean) object;
            // An empty or missing page leaves mPage unchanged and empties the list only after a
            // refresh, but both spinners are still stopped below.
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                // A refresh empties the list and the next page is 2. A load-more moves the counter
                // on.
                if (RequestWhat == REFRESH_WHAT) {
                    mData.clear();
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    mPage++;
                }
                mData.addAll(mBean.getData());
                mAdapter.notifyDataSetChanged();
            } else if (RequestWhat == REFRESH_WHAT) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }

            // Both indicators are stopped whichever request this answered, since RequestWhat is
            // not consulted at this point.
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
        // A refresh always asks for page 1, regardless of mPage.
        mHelperModel.getMyHelpList(mContext, "1");
    }

    @Override
    public void onLoadMore() {
        RequestWhat = LOADMORE_WHAT;
        // mPage only advances after a non-empty reply, so an empty or failed load-more asks
        // for the same page again next time.
        mHelperModel.getMyHelpList(mContext, String.valueOf(mPage));
    }
}
