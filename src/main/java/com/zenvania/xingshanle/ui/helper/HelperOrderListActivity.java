/*
 * Shows a paged, pull-to-refresh list of the volunteers who accepted one order, chosen by the
 * "OrderNumber" extra. onActivityCreate builds the list and an adapter over mData, then asks
 * HelperModel for the first page. Results come back through onLoadComplete, which reads
 * RequestWhat (set just before each request by onRefresh or onLoadMore) to decide whether rows are
 * replaced or appended and how mPage moves. Tapping a row opens AttachedOrderDetailsActivity with
 * the row's id. Tapping its avatar opens HelperUserInfoActivity with the volunteer's uid.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.helper.HelperJointListBean;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

/**
 * @描述 接单列表
 */
public class HelperOrderListActivity extends BaseActivity
        implements XRecyclerView.LoadingListener, ILoadPVListener {

    private Context mContext;
    /**
     * Replaced in onActivityCreate by the order number from the Intent, and sent with every list
     * request.
     */
    private String mOrderNumber = "";
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXRecyclerView;
    private BaseRecyclerAdapter<HelperJointListBean.DataBean> mAdapter = null;
    private ArrayList<HelperJointListBean.DataBean> mData = new ArrayList();
    private HelperModel model = null;
    /**
     * Next page for load-more: it starts at 1, becomes 2 after a refresh or after the first load,
     * and grows by one after each non-empty load-more.
     */
    private int mPage = 1;
    private int mLimit = 10;
    private final int REFRESH_WHAT = 0;
    private final int LOADMORE_WHAT = 1;
    /**
     * Starts as load-more, so the first request in onActivityCreate appends page 1 to the empty
     * list and moves mPage from 1 to 2.
     */
    private int RequestWhat = LOADMORE_WHAT;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_helper_order_list);
        setTitle("接单列表");
        mContext = this;
        // The activity is passed both as the Context and as the ILoadPVListener, so list responses
        // arrive at onLoadComplete.
        model = new HelperModel(this, this);
        //获取传过来的数据
        mOrderNumber = getIntent().getExtras().getString("OrderNumber");
        //初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        // With this listener set, pulling down calls onRefresh and reaching the end calls
        // onLoadMore.
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        //自定义adpter
        mAdapter = new BaseRecyclerAdapter<HelperJointListBean.DataBean>(this, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_order_list;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final HelperJointListBean.DataBean item) {
                //绑定数据
                holder.setImageUrl(mContext, com.lb.utils.R.id.icon, R.mipmap.avator, 360,
                        "http://imgcache.example" + item.getAvatar());
                holder.setText(R.id.tv_name, item.getVolunteer());
                // The score string must parse as a float: "4.5" gives 4.5 stars and the label
                // "4.5分", and a non-numeric score throws NumberFormatException.
                holder.setRatingBar(R.id.ratbar, Float.parseFloat(item.getScore()));
                holder.setText(R.id.score, item.getScore() + "分");
                holder.setText(R.id.tv_time, "接单时间：" + DateUtil.timeStamp2Date(item.getAccept_time(),
                        "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.tv_name, item.getVolunteer());
                String order_status = item.getOrder_status();
                // "-1" shows cancelled, "-2" expired, and any other status shows in progress.
                // Every branch makes the state label visible. order_status must not be null, since
                // equals is called on it.
                if (order_status.equals("-1")) {
                    holder.setText(R.id.id_state_tv, "已取消");
                    holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                } else if (order_status.equals("-2")) {
                    holder.setText(R.id.id_state_tv, "已过期");
                    holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                    holder.setText(R.id.id_state_tv, "进行中...");
                }
                //点击头像进入个人信息
                holder.setClickListener(com.lb.utils.R.id.icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", item.getUid().toString());
                        gotoActivity(bundle, HelperUserInfoActivity.class);
                    }
                });
            }
        };
        //设置item点击事件
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                // pos indexes mData, the same list the adapter draws from.
                bundle.putString("OrderId", mData.get(pos).getId());
                gotoActivity(bundle, AttachedOrderDetailsActivity.class);
            }
        });
        //设置Adapter
        mXRecyclerView.setAdapter(mAdapter);

        // Sends page 1 while RequestWhat is still LOADMORE_WHAT.
        model.getOrderList(mContext, mOrderNumber, String.valueOf(mPage));
    }

    @Override
    public void onLoadComplete(Object object) {
        // A failure stops the refresh and load-more indicators; responses of any other type are
        // ignored.
        if (object instanceof HelperJointListBean) {
            HelperJointListBean listBean = (HelperJointListBean) object;

            // An empty page leaves the page counter unchanged and empties the list only after a
            // refresh. Both indicators below
            // are still stopped, so the list does not stay in a loading state.
            if (StringUtil.isListNotEmpty(listBean.getData())) {
                if (RequestWhat == REFRESH_WHAT) {
                    mData.clear();
                    // Page 1 has just been loaded, so the next load-more asks for page 2.
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    // For example, a load-more of page 2 moves mPage to 3. An empty page skips
                    // this step, so the next pull-up asks for page 2 again.
                    mPage++;
                }
                mData.addAll(listBean.getData());
                mAdapter.notifyDataSetChanged();

            } else if (RequestWhat == REFRESH_WHAT) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Both indicators are stopped whichever request was made, since only one of them is
            // running.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
        } else if (object instanceof HttpErrorModel) {
            // A failed request stops its indicator too.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    public void onRefresh() {
        RequestWhat = REFRESH_WHAT;
        // A refresh always asks for page 1. mPage is left alone until the response arrives.
        model.getOrderList(mContext, mOrderNumber, "1");
    }

    @Override
    public void onLoadMore() {
        RequestWhat = LOADMORE_WHAT;
        // Asks for mPage, the page after the last one that came back non-empty.
        model.getOrderList(mContext, mOrderNumber, String.valueOf(mPage));
    }
}
