/*
 * Shows order rows in a list that supports pull-to-refresh and load-more, loading pages from
 * MallModel.shoplist with "5" as the first argument. onActivityCreated sets up the model, the list
 * and the adapter, then triggers a refresh. onRefresh and onLoadMore store their kind in
 * RequestWhat before calling shoplist, and onLoadComplete uses that value to replace or append
 * mData and then ends both indicators. Each row nests an adapter for the order's items, hides the
 * first action button and turns the second into an evaluate button that only shows a toast.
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
 * Implements both listener interfaces, so MallModel results and the list's refresh and load-more
 * gestures all arrive in this fragment.
 */
public class FreeEvaluateOrderFragment extends Fragment implements ILoadPVListener, XRecyclerView.LoadingListener {
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;
    /**
     * Rows on screen; only onLoadComplete changes this list, and it notifies the adapter after
     * each change.
     */
    private List<MallAllGoodsStatuListBean.DataBean> mData = new ArrayList<>();
    private MallAllGoodsStatuListBean mBean;
    private MallModel mMallModel;
    private BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean> mAdapter;
    private Context mContext;

    private View mRootView;
    private int mLimit = 10;
    /**
     * Next page a load-more asks for; a refresh that returns rows sets it to 2, and each non-empty
     * load-more adds 1.
     */
    private int mPage = 1;

    private final int REFRESH_WHAT = 0;
    private final int LOADMORE_WHAT = 1;
    /**
     * Shared marker of the last request's kind; onRefresh sets it before the first request, and
     * onLoadComplete reads it when the response comes back.
     */
    private int RequestWhat = 1;
    
    /**
     * Every call makes a new instance, so each screen has its own.
     */
    public static FreeEvaluateOrderFragment newInstance(String param1) {
        return new FreeEvaluateOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_all_order, container, false);
        // Binds mXrecyclerView, which onActivityCreated uses, so binding must happen here first.
        ButterKnife.inject(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // Registers this fragment as the listener, so shoplist results reach onLoadComplete.
        mMallModel = new MallModel(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        mXrecyclerView.setLoadingListener(this);
        mXrecyclerView.setLoadingMoreEnabled(true);
        mXrecyclerView.setPullRefreshEnabled(true);
        // The adapter wraps mData; each bound row hands its final order item to the click
        // handlers.
        mAdapter = new BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean>(mContext, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_all_order;
            }

            // Binds one order: store title, item count, total, status, the nested item list and
            // one action button.
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final MallAllGoodsStatuListBean.DataBean item) {
                holder.setText(R.id.id_store_tv, item.getStores_title());
                // Example: an order holding 2 items shows 共2件商品.
                holder.setText(R.id.id_count_tv, "共" + item.getShopOrderItems().size() + "件商品");
                holder.setText(R.id.id_total_prices_tv, "合计：￥" + item.getTotal_price());
                holder.setText(R.id.id_state_tv, item.getStatus_text());
                holder.setAdapter(R.id.id_itemLv, new BaseCommonAdapter<MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean>(mContext, item.getShopOrderItems(), R.layout.layout_item_order_item) {

                    // Here item means one order line and shadows the outer order, which the click
                    // handlers below use instead.
                    @Override
                    public void convert(ViewHolder mHolder, MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean item, int position) {
                        mHolder.setImageUrl(mContext, R.id.id_commodity, "http://imgcache.shop.example" + item.getImage_path());
                        mHolder.setText(R.id.id_name_tv, item.getTitle());
                        mHolder.setText(R.id.id_price_tv, "￥" + item.getPrice());
                        // Example: a line with total 4 shows X4.
                        mHolder.setText(R.id.id_num_tv, "X" + item.getTotal());
                        mHolder.setText(R.id.id_type_tv, item.getFormats_json());
                    }
                });

                // Every line in the inner list opens the details of the same order, because the
                // outer order's id is used and the clicked position is not.
                holder.setItemClickListener(R.id.id_itemLv, position, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        startActivity(new Intent(mContext, MallOrderDetailsActivity.class).putExtras(bundle));
                    }
                });

                //已完成
                holder.setVisibility(R.id.id_state1_tv, View.GONE);
                // Only the second button shows here; GONE also frees the first button's space, and
                // the fixed label set below replaces the status text set earlier.
                holder.setVisibility(R.id.id_state2_tv, View.VISIBLE);
                holder.setText(R.id.id_state2_tv, "    评价    ");
                holder.setText(R.id.id_state_tv, "已完成");
                // The evaluate button only shows a toast with the order id.
                holder.setClickListener(R.id.id_state2_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.show(mContext, item.getId() + "     评价");
                    }
                });
            }
        };
        mXrecyclerView.setAdapter(mAdapter);
        // Runs after setAdapter because the response handler notifies the adapter.
        onRefresh();
    }

    @Override
    public void onLoadComplete(Object object) {
        // The response type picks the branch: a list response updates the rows and the page, an
        // HttpErrorModel changes neither, and both end the indicators.
        if (object instanceof MallAllGoodsStatuListBean) {
            mBean = (MallAllGoodsStatuListBean) object;
            // If isListNotEmpty is false, mPage is left unchanged and the list is emptied only
            // after a refresh.
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                // Trace: a refresh returning rows resets mData and sets mPage to 2; each later
                // load-more that returns rows appends them and adds 1 to mPage.
                if (RequestWhat == REFRESH_WHAT) {
                    // A refresh drops the old rows for page 1, so page 2 comes next.
                    mData.clear();
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    mPage++;
                }
                mData.addAll(mBean.getData());
                mAdapter.notifyDataSetChanged();
            } else if (RequestWhat == REFRESH_WHAT) {
                // A refresh with no rows empties the list; an empty load-more falls through and
                // leaves both the rows and mPage as they were.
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
        // Sets the mode first so that onLoadComplete treats the answer as a refresh.
        RequestWhat = REFRESH_WHAT;
        // A refresh always asks for page 1.
        mMallModel.shoplist("5", "5", "1", "" + mLimit);
    }

    @Override
    public void onLoadMore() {
        // Sends the current mPage; it advances only after a non-empty response.
        RequestWhat = LOADMORE_WHAT;
        // Example: with mPage at 3 this sends "3" and "10".
        mMallModel.shoplist("5", "5", "" + mPage, "" + mLimit);
    }
}
