/*
 * Shows a paged list of mall orders, each with a nested list of its items, cancel and pay buttons,
 * and a tap-through to the order details screen. onActivityCreated builds the model, the recycler
 * view and its adapter, then starts a refresh. Pull-to-refresh and scroll-to-end call onRefresh
 * and onLoadMore, which record the request type in RequestWhat and ask MallModel for a page.
 * MallModel answers through onLoadComplete, which uses RequestWhat to choose between replacing and
 * appending rows in mData, the list the adapter was built on, and then stops the recycler view's
 * indicators.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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

public class MallNonPayOrderFragment extends Fragment implements ILoadPVListener, XRecyclerView.LoadingListener {
    private View mRootView;
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;
    private BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean> mAdapter;
    /**
     * The adapter is built over this list object, so rows are changed in place with clear and
     * addAll, each followed by notifyDataSetChanged.
     */
    private List<MallAllGoodsStatuListBean.DataBean> mData = new ArrayList<>();
    private MallModel mMallModel;
    private MallAllGoodsStatuListBean mBean;
    /**
     * mLimit is the number of rows per request. mPage is the page the next load-more asks for.
     */
    private int mLimit = 10;
    private int mPage = 1;
    private Context mContext;

    /**
     * Every call returns a new instance, so each screen has its own. The tag argument is not read.
     */
    public static MallNonPayOrderFragment newInstance(String tag) {
        return new MallNonPayOrderFragment();
    }

    private final int REFRESH_WHAT = 0;//刷新
    private final int LOADMORE_WHAT = 1;//加载下一页
    /**
     * Holds the type of the most recent request only, and onLoadComplete applies whichever result
     * arrives by it; it starts as load-more, but the first onRefresh sets it to refresh before any
     * result can arrive.
     */
    private int RequestWhat = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_all_order, container, false);
        // Injection looks the recycler view up inside mRootView, so it must follow inflation;
        // mXrecyclerView is null until then.
        ButterKnife.inject(this, mRootView);

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = getActivity();

        // The model gets this fragment as its listener, so every list result or failure comes back
        // through onLoadComplete.
        mMallModel = new MallModel(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        mXrecyclerView.setLoadingListener(this);
        mXrecyclerView.setLoadingMoreEnabled(true);//是否能上拉加载更多
        mXrecyclerView.setPullRefreshEnabled(true); //是否能下拉刷新


        // Each row is one order: bindData fills the store, item count, total and status, then
        // gives the row's inner list its own adapter over the order's items; an order with 3 items
        // shows 共3件商品.
        mAdapter = new BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean>(mContext, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_all_order;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final MallAllGoodsStatuListBean.DataBean item) {
                holder.setText(R.id.id_store_tv, item.getStores_title());
                holder.setText(R.id.id_count_tv, "共" + item.getShopOrderItems().size() + "件商品");
                holder.setText(R.id.id_total_prices_tv, "合计：￥" + item.getTotal_price());
                holder.setText(R.id.id_state_tv, item.getStatus_text());
                // A new inner adapter is made on every bind, so a recycled row shows the items of
                // the order now at its position.
                holder.setAdapter(R.id.id_itemLv, new BaseCommonAdapter<MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean>(mContext, item.getShopOrderItems(), R.layout.layout_item_order_item) {

                    @Override
                    public void convert(ViewHolder mHolder, MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean item, int position) {
                        // The item's image path is appended to a fixed host prefix to form the
                        // image address.
                        mHolder.setImageUrl(mContext, R.id.id_commodity, "http://imgcache.shop.example" + item.getImage_path());
                        mHolder.setText(R.id.id_name_tv, item.getTitle());
                        mHolder.setText(R.id.id_price_tv, "￥" + item.getPrice());
                        mHolder.setText(R.id.id_num_tv, "X" + item.getTotal());
                        mHolder.setText(R.id.id_type_tv, item.getFormats_json());
                    }
                });
                // Tapping any entry of the inner list opens the details screen for the whole
                // order: the outer item's id goes in the "id" extra, not anything from the tapped
                // entry.
                holder.setItemClickListener(R.id.id_itemLv, position,new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",item.getId());
                        startActivity(new Intent(mContext, MallOrderDetailsActivity.class).putExtras(bundle));
                    }
                });
                holder.setVisibility(R.id.id_state1_tv, View.VISIBLE);
                holder.setVisibility(R.id.id_state2_tv, View.VISIBLE);
                holder.setText(R.id.id_state1_tv, "取消订单");
                holder.setText(R.id.id_state2_tv, "     付款    ");
                // Both buttons are made visible and labelled on every bind; each click shows a
                // toast of the order id followed by the button's label.
                holder.setClickListener(R.id.id_state1_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.show(mContext, item.getId() + "取消订单");
                    }
                });
                holder.setClickListener(R.id.id_state2_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.show(mContext, item.getId() + "付款");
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
        // A failure stops the refresh and load-more indicators; other result types are ignored.
        if (object instanceof MallAllGoodsStatuListBean) {
            mBean = (MallAllGoodsStatuListBean) object;
            // A null or empty page leaves mPage unchanged and empties the list only after a
            // refresh, but still stops both indicators.
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                // A refresh replaces the list with page 1, so page 2 comes next; a load-more
                // advances the page.
                if (RequestWhat == REFRESH_WHAT) {
                    mData.clear();
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    ++mPage;
                }
                // New rows go after the existing ones, and after a refresh the list was just
                // cleared, so it holds page 1 alone; after a refresh and one load-more of 10 rows
                // each, mData holds 20 rows and mPage is 3.
                mData.addAll(mBean.getData());
                mAdapter.notifyDataSetChanged();

            } else if (RequestWhat == REFRESH_WHAT) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }

            // Both indicators are stopped regardless of RequestWhat, so neither keeps spinning
            // after any list result.
            mXrecyclerView.refreshComplete();//刷新完成
            mXrecyclerView.loadMoreComplete();//加载更多完成
        } else if (object instanceof HttpErrorModel) {
            // A failed request stops its indicator too.
            mXrecyclerView.refreshComplete();
            mXrecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    /**
     * A refresh always asks for page 1.
     */
    @Override
    public void onRefresh() {
        RequestWhat = REFRESH_WHAT;
        // The first two arguments are fixed; the third is the page and the fourth the page size,
        // both sent as strings, so with mLimit 10 this sends "1" and "10".
        mMallModel.shoplist("1", "1", "1", mLimit + "");


    }

    @Override
    public void onLoadMore() {
        RequestWhat = LOADMORE_WHAT;
        // Asks for mPage, which onLoadComplete has already moved to the next unloaded page; an
        // empty or failed page leaves it unchanged, so the next load-more asks for that page
        // again.
        mMallModel.shoplist("1", "1", mPage + "", mLimit + "");

    }
}
