/*
 * Shows one filtered list of orders with pull-to-refresh and load-more, using the same paging
 * scheme as the all-orders list but a different first shoplist argument. Replies come back through
 * onLoadComplete, where RequestWhat decides whether the page replaces the rows or is appended, and
 * mPage moves on. Every row gets the same fixed status label, with both action buttons and the
 * divider hidden, whatever the order's status field holds.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * Acts as both MallModel's result listener and the recycler view's loading listener, so gestures
 * and replies both end here.
 */
public class FreeDeliverOrderFragment extends Fragment implements ILoadPVListener,XRecyclerView.LoadingListener {
    private View mRootView;
    private Context mContext;
    /**
     * Package-private so the injector can assign it; it stays null until ButterKnife.inject runs
     * in onCreateView.
     */
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;
    private MallModel mMallModel;
    private MallAllGoodsStatuListBean mBean;
    /**
     * Rows on screen; changed in place only by onLoadComplete, which then notifies mAdapter.
     */
    private List<MallAllGoodsStatuListBean.DataBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean> mAdapter;
    private int mLimit = 10;
    /**
     * Next page for onLoadMore. A refresh with rows sets it to 2; each non-empty load-more adds
     * one, so after pages 1 and 2 it is 3, and an empty page 3 leaves it at 3.
     */
    private int mPage = 1;
    private final int REFRESH_WHAT = 0;
    private final int LOADMORE_WHAT = 1;
    /**
     * Set by onRefresh or onLoadMore before each request and read when the reply reaches
     * onLoadComplete.
     */
    private int RequestWhat = LOADMORE_WHAT;

    /**
     * tag is not used. Every call makes a new instance, so each screen has its own.
     */
    public static FreeDeliverOrderFragment newInstance(String tag) {
        return new FreeDeliverOrderFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.fragment_all_order,container,false);
        // Must follow inflation so xrecyclerView can be found inside mRootView.
        ButterKnife.inject(this, mRootView);
        return mRootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // Passing this sends the model's responses to onLoadComplete.
        mMallModel = new MallModel(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        // Pull-down calls onRefresh and reaching the end calls onLoadMore.
        mXrecyclerView.setLoadingListener(this);
        mXrecyclerView.setLoadingMoreEnabled(true);
        mXrecyclerView.setPullRefreshEnabled(true);
        // Built over mData, so the rows it shows follow the edits onLoadComplete makes to that
        // list.
        mAdapter = new BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean>(mContext,mData) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_all_order;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final MallAllGoodsStatuListBean.DataBean item) {
                holder.setText(R.id.id_store_tv,item.getStores_title());
                // Counts goods entries, not quantities: two entries of X3 each show 2.
                holder.setText(R.id.id_count_tv,"共"+item.getShopOrderItems().size()+"件商品");
                holder.setText(R.id.id_total_prices_tv,"合计：￥"+item.getTotal_price());
                holder.setText(R.id.id_state_tv,item.getStatus_text());
                // Each order gets its own nested adapter over its goods, using the per-good row
                // layout.
                holder.setAdapter(R.id.id_itemLv, new BaseCommonAdapter<MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean>(mContext,item.getShopOrderItems(),R.layout.layout_item_order_item) {
                    // Here item is one good, shadowing the outer order; its image path is appended
                    // to a fixed image host.
                    @Override
                    public void convert(ViewHolder mHolder, MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean item, int position) {
                        mHolder.setImageUrl(mContext, R.id.id_commodity, "http://imgcache.example"+item.getImage_path());
                        mHolder.setText(R.id.id_name_tv, item.getTitle());
                        mHolder.setText(R.id.id_price_tv, "￥"+item.getPrice());
                        mHolder.setText(R.id.id_num_tv, "X"+item.getTotal());
                        mHolder.setText(R.id.id_type_tv, item.getFormats_json());
                    }
                });
                // Any row of the nested list opens the whole order's details, keyed by the outer
                // order's id.
                holder.setItemClickListener(R.id.id_itemLv, position, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",item.getId());
                        startActivity(new Intent(mContext,MallOrderDetailsActivity.class).putExtras(bundle));

                    }
                });
                // Both buttons and the divider are hidden for every row, and the fixed label below
                // replaces the server status text set above.
                holder.setVisibility(R.id.id_state1_tv,View.GONE);
                holder.setVisibility(R.id.id_state2_tv,View.GONE);
                holder.setVisibility(R.id.id_state_line,View.GONE);
                holder.setText(R.id.id_state_tv,"待发货");
                holder.setText(R.id.id_state2_tv,"     付款     ");
                holder.setText(R.id.id_state1_tv,"取消订单");
                holder.setClickListener(R.id.id_state1_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.show(mContext, item.getId()+"取消订单");
                    }
                });
                holder.setClickListener(R.id.id_state2_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.show(mContext, item.getId()+"   付款   ");
                    }
                });
            }
        };
        mXrecyclerView.setAdapter(mAdapter);
        // The first load is a refresh of page 1, so a fragment shown again gets fresh rows.
        onRefresh();
    }

    /**
     * Replaces the rows after a refresh and appends them after a load-more, then stops both
     * indicators.
     */
    @Override
    public void onLoadComplete(Object object) {
        // A failure stops the indicators; other result types are ignored.
        if(object instanceof MallAllGoodsStatuListBean){
            mBean = (MallAllGoodsStatuListBean) object;
            // An empty page keeps mPage unchanged and empties the list only after a refresh.
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                if (RequestWhat == REFRESH_WHAT) {
                    mData.clear();
                    // Page 1 is now on screen, so the next load-more asks for page 2.
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    // Each non-empty load-more result advances the page.
                    mPage++;
                }
                mData.addAll(mBean.getData());
                mAdapter.notifyDataSetChanged();
            } else if (RequestWhat == REFRESH_WHAT) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Both are called whatever the mode, since this method does not check which indicator
            // is running.
            mXrecyclerView.refreshComplete();
            mXrecyclerView.loadMoreComplete();
        } else if (object instanceof HttpErrorModel) {
            // A failed request stops its indicator too.
            mXrecyclerView.refreshComplete();
            mXrecyclerView.loadMoreComplete();
        }
    }
    /**
     * Results that come through this two-argument callback leave the list and indicators
     * untouched.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    public void onRefresh() {
        // Set before the request so onLoadComplete replaces the rows. A refresh always asks for
        // page 1.
        RequestWhat = REFRESH_WHAT;
        // Page and limit go as strings in the third and fourth arguments; the first argument
        // differs from the all-orders list.
        mMallModel.shoplist("2","5","1",""+mLimit);
    }

    @Override
    public void onLoadMore() {
        RequestWhat = LOADMORE_WHAT;
        // Asks for mPage as it stands; it changes only when a non-empty reply arrives.
        mMallModel.shoplist("2","5",""+mPage,""+mLimit);
    }
}
