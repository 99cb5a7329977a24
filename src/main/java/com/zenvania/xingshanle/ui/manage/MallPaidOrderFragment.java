/*
 * Shows a paged order list with pull-to-refresh and load-more. onActivityCreated builds the model,
 * recycler and adapter, then starts a refresh. onRefresh and onLoadMore record the request kind in
 * RequestWhat and call shoplist; the model's onLoadComplete uses that flag to either replace or
 * append rows and advance mPage. Each row nests a list of the order's items, and tapping any item
 * opens MallOrderDetailsActivity with the order's id.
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

public class MallPaidOrderFragment extends Fragment implements ILoadPVListener, XRecyclerView.LoadingListener {
    private View mRootView;
    private Context mContext;
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;

    /**
     * Created with this fragment as listener, so list responses and errors arrive in
     * onLoadComplete.
     */
    private MallModel mMallModel;
    /**
     * Holds the latest list response.
     */
    private MallAllGoodsStatuListBean mBean;
    private BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean> mAdapter;
    /**
     * Shared with mAdapter; it is cleared or appended to in place and then the adapter is
     * notified.
     */
    private List<MallAllGoodsStatuListBean.DataBean> mData = new ArrayList<>();

    /**
     * mLimit is the page length sent. mPage is the page the next load-more asks for.
     */
    private int mLimit = 10;
    private int mPage = 1;
    private final int REFRESH_WHAT = 0x0;
    private final int LOADMORE_WHAT = 0x1;
    /**
     * A single flag: if a refresh and a load-more overlap, the response handled first is treated
     * as whichever kind was requested last.
     */
    private int RequestWhat = LOADMORE_WHAT;//刷新或者加载更多

    /**
     * Returns a new instance on every call and ignores tag, so each screen has its own.
     */
    public static MallPaidOrderFragment newInstance(String tag) {
        return new MallPaidOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here; the container attaches the returned root.
        mRootView = inflater.inflate(R.layout.fragment_all_order, container, false);
        // Binds mXrecyclerView, which onActivityCreated needs before it configures the list.
        ButterKnife.inject(this, mRootView);
        return mRootView;
    }

    @Override
          public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        mMallModel = new MallModel(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        mXrecyclerView.setLoadingListener(this);
        mXrecyclerView.setLoadingMoreEnabled(true);
        mXrecyclerView.setPullRefreshEnabled(true);
        // Rows bind orders from mData into layout_item_all_order.
        mAdapter = new BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean>(mContext, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_all_order;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final MallAllGoodsStatuListBean.DataBean item) {
                holder.setText(R.id.id_store_tv, item.getStores_title());
                // The count is the number of item entries, not summed quantities: entries with
                // totals 3 and 1 show 共2件商品.
                holder.setText(R.id.id_count_tv, "共" + item.getShopOrderItems().size() + "件商品");
                holder.setText(R.id.id_total_prices_tv, "合计：￥" + item.getTotal_price());
                holder.setText(R.id.id_state_tv, item.getStatus_text());
                // A new nested adapter is built on every bind, backed directly by the order's item
                // list.
                holder.setAdapter(R.id.id_itemLv, new BaseCommonAdapter<MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean>(mContext, item.getShopOrderItems(), R.layout.layout_item_order_item) {
                    @Override
                    public void convert(ViewHolder mHolder, MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean item, int position) {
                        mHolder.setImageUrl(mContext, R.id.id_commodity, "http://imgcache.mall.example" + item.getImage_path());
                        mHolder.setText(R.id.id_name_tv, item.getTitle());
                        // This list shows the item's price, while the details screen shows the
                        // discount price.
                        mHolder.setText(R.id.id_price_tv, "￥" + item.getPrice());
                        mHolder.setText(R.id.id_num_tv, "X" + item.getTotal());
                        // The formats JSON text is shown as returned.
                        mHolder.setText(R.id.id_type_tv, item.getFormats_json());
                    }
                });
                // The listener captures the outer order, so tapping any item opens that order's
                // details.
                holder.setItemClickListener(R.id.id_itemLv, position, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // The "id" key matches what MallOrderDetailsActivity reads from its
                        // extras.
                        bundle.putString("id", item.getId());
                        startActivity(new Intent(mContext, MallOrderDetailsActivity.class).putExtras(bundle));
                    }
                });
                // Action views and their divider are hidden in every row of this list.
                holder.setVisibility(R.id.id_state1_tv, View.GONE);
                holder.setVisibility(R.id.id_state2_tv, View.GONE);
                holder.setVisibility(R.id.id_state_line, View.GONE);
            }
        };
        mXrecyclerView.setAdapter(mAdapter);
        // The first load is a refresh of page 1, so a fragment shown again gets fresh rows.
        onRefresh();
    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof MallAllGoodsStatuListBean) {
            mBean = (MallAllGoodsStatuListBean) object;
            // Null or empty data leaves the page unchanged and empties the list only after a
            // refresh, but the indicators below still stop.
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                // A refresh replaces the list with page 1, so page 2 comes next; a load-more
                // advances the page.
                if (RequestWhat == REFRESH_WHAT) {
                    // Example: a refresh returns page 1 and sets mPage to 2; a load-more then asks
                    // for page 2 and, if it returns rows, mPage becomes 3.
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
            // Both indicators are stopped, whichever request was running.
            mXrecyclerView.refreshComplete();
            mXrecyclerView.loadMoreComplete();
        } else if (object instanceof HttpErrorModel) {
            // A failed request stops its indicator too.
            mXrecyclerView.refreshComplete();
            mXrecyclerView.loadMoreComplete();
        }

    }

    /**
     * The two-argument callback does nothing here.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    public void onRefresh() {
        RequestWhat = REFRESH_WHAT;
        // A refresh always asks for page "1" whatever mPage holds; the first two arguments are
        // fixed in both requests.
        mMallModel.shoplist("2", "1", "1", mLimit + "");
    }

    @Override
    public void onLoadMore() {
        RequestWhat = LOADMORE_WHAT;
        // The page number and page length are sent as decimal text.
        mMallModel.shoplist("2", "1", mPage + "", mLimit + "");
    }
}
