/*
 * Shows a list of mall orders that MallModel returns for the first shoplist argument "7", with
 * pull-to-refresh and load-more and a limit argument of 10; each row shows the order's status text
 * and nests a list of its goods. onCreateView inflates the layout and binds mXrecyclerView, and
 * onActivityCreated then sets up the model, layout manager and adapter and fires a refresh.
 * Gestures reach onRefresh or onLoadMore, which record the gesture in RequestWhat before calling
 * the model. The model's result comes back in onLoadComplete, which reads RequestWhat to replace
 * or append rows in mData and to move mPage. Those three fields are the state shared across the
 * callbacks.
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
 * 已结束订单
 */
public class MallEndOrderFragment extends Fragment implements ILoadPVListener, XRecyclerView.LoadingListener {

    private View mRootView;
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;
    private BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean> mAdapter;
    /**
     * Rows on screen; given to the adapter and changed only in place by clear and addAll, each
     * followed by notifyDataSetChanged.
     */
    private List<MallAllGoodsStatuListBean.DataBean> mData = new ArrayList<MallAllGoodsStatuListBean.DataBean>();
    private Context mContext;
    private MallModel mMallModel;
    private MallAllGoodsStatuListBean mBean;

    /**
     * Sent as the fourth shoplist argument, as the string "10".
     */
    private int mLimit = 10;
    /**
     * Passed as the third shoplist argument of a load-more. It goes up by one after each non-empty
     * load-more result and is set to 2 after a non-empty refresh, which asks for page 1.
     */
    private int mPage = 1;
    private final int REFRESH_WHAT = 0;
    private final int LOADMORE_WHAT = 1;
    /**
     * Records which gesture sent the pending request.
     */
    private int RequestWhat = LOADMORE_WHAT;

    public MallEndOrderFragment() {
    }

    /**
     * Creates a new instance on every call, so each screen has its own.
     */
    public static MallEndOrderFragment newInstance(String status) {
        return new MallEndOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        mRootView = inflater.inflate(R.layout.fragment_all_order, container, false);
        // Sets mXrecyclerView, which onActivityCreated needs, so this must come first.
        ButterKnife.inject(this, mRootView);
        return mRootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = getActivity();
        // Registers the fragment as listener, so results come back in onLoadComplete.
        mMallModel = new MallModel(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        // Pull-down calls onRefresh; scrolling to the end calls onLoadMore.
        mXrecyclerView.setLoadingListener(this);
        mXrecyclerView.setLoadingMoreEnabled(true);
        mXrecyclerView.setPullRefreshEnabled(true);

        mAdapter = new BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean>(mContext, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                // One layout serves every row, whatever viewType is.
                return R.layout.layout_item_all_order;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, final int position, final MallAllGoodsStatuListBean.DataBean item) {
                holder.setText(R.id.id_store_tv, item.getStores_title());
                // Shows the count of goods lines; getShopOrderItems must not return null here.
                holder.setText(R.id.id_count_tv, "共" + item.getShopOrderItems().size() + "件商品");
                holder.setText(R.id.id_total_prices_tv, "合计：￥" + item.getTotal_price());
                // Shows the order's own status text, set on every bind.
                holder.setText(R.id.id_state_tv, item.getStatus_text());

                // A new inner adapter on each bind lists this order's goods lines, one entry each.
                holder.setAdapter(R.id.id_itemLv, new BaseCommonAdapter<MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean>
                        (mContext, item.getShopOrderItems(), R.layout.layout_item_order_item) {
                    @Override
                    public void convert(ViewHolder mHolder, MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean item, int position) {
                        // The picture address is a fixed host prefix with image_path appended.
                        mHolder.setImageUrl(mContext, R.id.id_commodity, "http://imgcache.mall.example" + item.getImage_path());
                        mHolder.setText(R.id.id_name_tv, item.getTitle());
                        mHolder.setText(R.id.id_price_tv, "￥" + item.getPrice());
                        mHolder.setText(R.id.id_num_tv, "X" + item.getTotal());
                        mHolder.setText(R.id.id_type_tv, item.getFormats_json());
                    }
                });

                // A tap on any goods line opens the outer order's details; the tapped position is
                // unused.
                holder.setItemClickListener(R.id.id_itemLv, position, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle mBundle = new Bundle();
                        // The order id is passed in the extras under the key "id".
                        mBundle.putString("id", item.getId());
                        startActivity(new Intent(mContext, MallOrderDetailsActivity.class).putExtras(mBundle));
                    }
                });

                // Visibility is set on each bind because recycled rows keep old state.
                holder.setVisibility(R.id.id_state1_tv, View.GONE);
                holder.setVisibility(R.id.id_state2_tv, View.VISIBLE);
                holder.setText(R.id.id_state2_tv, "     评价     ");
                holder.setClickListener(R.id.id_state2_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only shows a toast of the order id followed by fixed text.
                        Toast.show(mContext, item.getId() + "评价");
                    }
                });
            }
        };

        // Attached before the first request so the result has a view to fill.
        mXrecyclerView.setAdapter(mAdapter);
        // The first load is a refresh of page 1, so a fragment shown again gets fresh rows.
        onRefresh();
    }

    @Override
    public void onLoadComplete(Object object) {
        // A failure stops the loading indicators; null or any other result type is ignored.
        if (object instanceof MallAllGoodsStatuListBean) {
            mBean = (MallAllGoodsStatuListBean) object;
            // An empty or missing data list leaves mPage unchanged and empties the list only
            // after a refresh.
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                if (RequestWhat == REFRESH_WHAT) {
                    mData.clear();
                    // Page 1 came from the refresh, so the next load-more asks for page 2.
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    // Example: mPage 2 is sent by a load-more; if rows come back, it becomes 3.
                    mPage++;
                }
                // Refills the cleared list after a refresh, or appends after a load-more.
                mData.addAll(mBean.getData());
                mAdapter.notifyDataSetChanged();
            } else if (RequestWhat == REFRESH_WHAT) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Both indicators stop whichever gesture sent the request.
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
        // Always sends ("7", "1", "1", "10"); mPage changes only when the result arrives.
        mMallModel.shoplist("7", "1", "1", mLimit + "");
    }

    @Override
    public void onLoadMore() {
        RequestWhat = LOADMORE_WHAT;
        // Example: after one non-empty refresh this sends ("7", "1", "2", "10"); an empty result
        // leaves mPage as is, so the page is asked for again next time.
        mMallModel.shoplist("7", "1", mPage + "", mLimit + "");
    }
}
