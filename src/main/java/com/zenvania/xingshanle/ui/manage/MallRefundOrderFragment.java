/*
 * Lists refund orders in a pull-to-refresh, load-more list. onActivityCreated builds a MallModel
 * that reports back to this fragment, wires the XRecyclerView to an adapter over mData, and starts
 * a refresh. onRefresh and onLoadMore record the kind of request in RequestWhat and call shoplist,
 * and onLoadComplete then clears or appends rows and moves mPage on. Each row shows one order with
 * a nested list of its items: tapping an item opens the order details, and tapping the refund
 * label shows a toast. onActivityCreated relies on onCreateView having already injected
 * mXrecyclerView.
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
 * 退款订单
 */
public class MallRefundOrderFragment extends Fragment implements ILoadPVListener, XRecyclerView.LoadingListener {
    private View mRootView;
    private Context mContext;
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;

    private BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean> mAdapter;
    /**
     * This list is passed to the adapter at construction, and onLoadComplete changes it in place
     * before calling notifyDataSetChanged.
     */
    private List<MallAllGoodsStatuListBean.DataBean> mData = new ArrayList<>();
    private MallModel mMallModel;
    private MallAllGoodsStatuListBean mBean;
    /**
     * mLimit rows are asked for per request. mPage is the page the next load-more asks for.
     */
    private int mLimit = 10;
    private int mPage = 1;
    private final int REFRESH_WHAT = 0, LOADMORE_WHAT = 1;
    /**
     * Only the most recently started request is recorded, so every result is handled according to
     * whichever of onRefresh or onLoadMore ran last.
     */
    private int RequestWhat = LOADMORE_WHAT;

    public static MallRefundOrderFragment newInstance(String jsonString) {
        return new MallRefundOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_all_order, container, false);
        // This fills mXrecyclerView from the inflated root, and onActivityCreated uses that field.
        ButterKnife.inject(this, mRootView);

        return mRootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = getActivity();

        // The model reports each request's result to this fragment's onLoadComplete.
        mMallModel = new MallModel(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        // Enabling both gestures makes the XRecyclerView call onRefresh on a pull-down and
        // onLoadMore at the list's end.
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
                // The count text is the size of the order's item list, so an order with 3 items
                // reads "共3件商品".
                holder.setText(R.id.id_count_tv, "共" + item.getShopOrderItems().size() + "件商品");
                holder.setText(R.id.id_total_prices_tv, "合计：￥" + item.getTotal_price());
                holder.setText(R.id.id_state_tv, item.getStatus_text());
                holder.setAdapter(R.id.id_itemLv, new BaseCommonAdapter<MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean>(mContext, item.getShopOrderItems(), R.layout.layout_item_order_item) {
                    @Override
                    public void convert(ViewHolder mHolder, MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean item, int position) {
                        // The image URL is a fixed host with the item's image_path appended.
                        mHolder.setImageUrl(mContext, R.id.id_commodity, "http://imgcache.mall.example" + item.getImage_path());
                        mHolder.setText(R.id.id_name_tv, item.getTitle());
                        mHolder.setText(R.id.id_price_tv, "￥" + item.getPrice());
                        mHolder.setText(R.id.id_num_tv, "X" + item.getTotal());
                        mHolder.setText(R.id.id_type_tv, item.getFormats_json());
                    }
                });
                //订单详情
                holder.setItemClickListener(R.id.id_itemLv, position, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle b = new Bundle();
                        b.putString("id", item.getId());
                        startActivity(new Intent(mContext, MallOrderDetailsActivity.class).putExtras(b));
                    }
                });
                // Both labels are set on every bind, so a reused holder never keeps the previous
                // row's label state.
                holder.setVisibility(R.id.id_state1_tv, View.GONE);
                holder.setVisibility(R.id.id_state2_tv, View.VISIBLE);
                holder.setText(R.id.id_state2_tv, " 退款中 ");
                holder.setClickListener(R.id.id_state2_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast shows the order id followed by the refund text.
                        Toast.show(mContext, item.getId() + "退款中");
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
        // A failure stops the loading indicators; results of any other type are ignored.
        if (object instanceof MallAllGoodsStatuListBean) {
            mBean = (MallAllGoodsStatuListBean) object;
            // An empty or null data list leaves the page number unchanged and empties the list only
            // after a refresh, but still stops both indicators below.
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                // A refresh replaces the list with page 1, so page 2 comes next; a load-more
                // advances the page.
                if (RequestWhat == REFRESH_WHAT) {
                    mData.clear();
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    // Example: after a non-empty refresh mPage is 2, so the next load-more asks
                    // for page 2, and a non-empty reply makes mPage 3.
                    mPage++;
                }
                // New rows are appended after any existing ones, so after a refresh the list holds
                // only page 1.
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
        // A refresh always asks for page "1" with mLimit rows, whatever mPage holds, and mPage is
        // reset to 2 only when that reply has rows.
        mMallModel.shoplist("6", "1", "1", "" + mLimit);
    }

    @Override
    public void onLoadMore() {
        // The request uses the current mPage; the page is only advanced once a non-empty
        // result arrives.
        RequestWhat = LOADMORE_WHAT;
        mMallModel.shoplist("6", "1", "" + mPage, "" + mLimit);

    }
}
