/*
 * Shows one group of the shop's orders as a list that can be pulled to refresh and scrolled to
 * load more. It uses the same layout, model call and paging as MallAllOrderFragment, but passes
 * "3" as the first argument to shoplist. onActivityCreated builds the MallModel, attaches an
 * adapter over mData and calls onRefresh. onRefresh and onLoadMore set RequestWhat before each
 * request, and onLoadComplete reads it to replace or extend mData and move mPage. Every row shows
 * the same two buttons, logistics and confirm receipt, whatever its status.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.mall.MallAllGoodsStatuListBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.mall.MallModel;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

/**
 * 商城页面待收货订单
 */

public class MallDeliverOrderFragment extends Fragment implements ILoadPVListener,XRecyclerView.LoadingListener{
    /**
     * Null until ButterKnife.inject runs in onCreateView.
     */
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;

    private View mRootView;
    private Context mContext;
    private MallModel mMallModel;
    private BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean> mAdapter;
    /**
     * The same list object the adapter receives; onLoadComplete changes it in place and then
     * notifies mAdapter.
     */
    private List<MallAllGoodsStatuListBean.DataBean> mData = new ArrayList<>();
    private int mLimit = 10;
    /**
     * Next page for load-more; a non-empty refresh sets it to 2 and each non-empty load-more adds
     * 1.
     */
    private int mPage = 1;
    private MallAllGoodsStatuListBean mBean;
    private final int REFRESH_WHAT = 0;
    private final int LOADMORE_WHAT = 1;
    /**
     * onRefresh overwrites it before the first request. One shared flag means that overlapping
     * refresh and load-more responses are both handled as the one started last.
     */
    private int RequestWhat = 1;

    /**
     * Returns a new fragment on every call, so each screen has its own; args is not read.
     */
    public static MallDeliverOrderFragment newInstance(String args) {
        return new MallDeliverOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the all-orders layout, which has to contain the xrecyclerView id that the
        // injector looks up.
        mRootView = inflater.inflate(R.layout.fragment_all_order, container, false);
        ButterKnife.inject(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // The model delivers its results through onLoadComplete.
        mMallModel = new MallModel(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        // Pulling down calls onRefresh and reaching the end calls onLoadMore.
        mXrecyclerView.setLoadingListener(this);
        mXrecyclerView.setLoadingMoreEnabled(true);
        mXrecyclerView.setPullRefreshEnabled(true);
        mAdapter = new BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean>(mContext, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_all_order;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final MallAllGoodsStatuListBean.DataBean item) {
                holder.setText(R.id.id_store_tv, item.getStores_title());
                // An order with 3 product entries shows 共3件商品.
                holder.setText(R.id.id_count_tv, "共" + item.getShopOrderItems().size() + "件商品");
                holder.setText(R.id.id_total_prices_tv, "合计：￥" + item.getTotal_price());
                // The server's status text is the only label, since no status switch changes it
                // here.
                holder.setText(R.id.id_state_tv, item.getStatus_text());
                holder.setAdapter(R.id.id_itemLv, new BaseCommonAdapter<MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean>(mContext, item.getShopOrderItems(), R.layout.layout_item_order_item) {
                    @Override
                    public void convert(ViewHolder mHolder, MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean item, int position) {
                        // The image path is appended to a fixed host prefix with no separator
                        // added.
                        mHolder.setImageUrl(mContext, R.id.id_commodity, "http://imgcache.mall.example" + item.getImage_path());
                        mHolder.setText(R.id.id_name_tv, item.getTitle());
                        mHolder.setText(R.id.id_price_tv, "￥" + item.getPrice());
                        mHolder.setText(R.id.id_num_tv, "X" + item.getTotal());
                        mHolder.setText(R.id.id_type_tv, item.getFormats_json());
                    }
                });
                holder.setItemClickListener(R.id.id_itemLv, position, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // Here item is the order from bindData, not the product that convert
                        // shadows; the detail screen gets its id under "id".
                        bundle.putString("id", item.getId());
                        startActivity(new Intent(mContext, MallOrderDetailsActivity.class).putExtras(bundle));
                    }
                });

                // Both buttons are made visible on every bind, so a reused row shows them whatever
                // the order's status.
                holder.setVisibility(R.id.id_state1_tv, View.VISIBLE);
                holder.setVisibility(R.id.id_state2_tv, View.VISIBLE);
                holder.setText(R.id.id_state1_tv, "查看物流");
                holder.setText(R.id.id_state2_tv, "确认收货");
                holder.setClickListener(R.id.id_state1_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("express_id",item.getExpress_id());
                        bundle.putString("express_no",item.getExpress_no());
                        // LogisticsActivity receives the order's express_id and express_no.
                        startActivity(new Intent(mContext, LogisticsActivity.class).putExtras(bundle));
                    }
                });
                holder.setClickListener(R.id.id_state2_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming receipt only shows a toast of the order id and the action
                        // text.
                        Toast.show(mContext, item.getId() + "确认收货");
                    }
                });
            }
        };
        mXrecyclerView.setAdapter(mAdapter);

        // The first load is a refresh of page 1, so a fragment shown again gets fresh rows.
        onRefresh();
    }

    @Override
    public void onLoadComplete(Object object) {
        // A failure stops the indicators and another response type is ignored; one with empty
        // data empties the list only after a refresh.
        if (object instanceof MallAllGoodsStatuListBean) {
            mBean = (MallAllGoodsStatuListBean) object;
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                // A refresh replaces the list with page 1, so page 2 comes next; a load-more
                // advances the page.
                if (RequestWhat == REFRESH_WHAT) {
                    mData.clear();
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    mPage++;
                }
                // Example: a refresh that returns 10 orders gives 10 rows and mPage 2; a load-more
                // of page 2 that returns 10 more gives 20 rows and mPage 3.
                mData.addAll(mBean.getData());
                mAdapter.notifyDataSetChanged();
            } else if (RequestWhat == REFRESH_WHAT) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Both indicators are stopped whatever the request type was.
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
        // A refresh always asks for page 1.
        RequestWhat = REFRESH_WHAT;
        // The page is always "1"; onLoadComplete reads the flag set just above.
        mMallModel.shoplist("3", "1", "1", "" + mLimit);
    }

    @Override
    public void onLoadMore() {
        // Set before the request so that the response appends and advances mPage; an empty or
        // failed load-more leaves mPage as it was, so the next one asks for the same page.
        RequestWhat = LOADMORE_WHAT;
        mMallModel.shoplist("3", "1", "" + mPage, "" + mLimit);
    }
}
