/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. MallModel.shoplist
 * fetches one page and hands the result back through onLoadComplete, which reads RequestWhat to
 * either replace the rows or append them, and moves mPage on. For each order the adapter binds the
 * store, goods count, total and a nested list of its goods, then picks the status label and action
 * buttons from the numeric status. mData is the list the adapter is built over, and it changes
 * only inside onLoadComplete.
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
 * Serves both as the result listener handed to MallModel and as the recycler view's loading
 * listener, so user gestures and server replies both end in methods of this class.
 */
public class FreeAllOrderFragment extends Fragment implements ILoadPVListener,XRecyclerView.LoadingListener{
    private View mRootView;
    private Context mContext;
    /**
     * Package-private so the injector in this package can assign it; it stays null until
     * ButterKnife.inject runs in onCreateView.
     */
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;
    private MallModel mMallModel;
    private MallAllGoodsStatuListBean mBean;
    /**
     * Rows on screen; onLoadComplete edits this list in place with clear and addAll and then
     * notifies mAdapter.
     */
    private List<MallAllGoodsStatuListBean.DataBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean> mAdapter;
    /**
     * Page size sent with every request, ten orders per page.
     */
    private int mLimit = 10;
    /**
     * Next page onLoadMore asks for. Example: a refresh that returns rows sets it to 2; a
     * load-more that returns rows makes it 3; an empty next page leaves it at 3, so the following
     * load-more asks for page 3 again.
     */
    private int mPage = 1;
    /**
     * The two values RequestWhat takes.
     */
    private final int REFRESH_WHAT = 0;
    private final int LOADMORE_WHAT = 1;
    /**
     * Says how the next result is merged. It is set before each shoplist call and read in
     * onLoadComplete.
     */
    private int RequestWhat = LOADMORE_WHAT;

    /**
     * tag is not used. Every call makes a new instance, so each screen has its own.
     */
    public static FreeAllOrderFragment newInstance(String tag) {
        return new FreeAllOrderFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(R.layout.fragment_all_order,container,false);
        // Must follow inflation, since it looks up xrecyclerView inside mRootView to fill
        // mXrecyclerView.
        ButterKnife.inject(this, mRootView);
        return mRootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is attached by this point, so the activity is available as the context for
        // the model, layout manager, adapters and intents.
        mContext = getActivity();
        // Passing this makes the model report its responses to onLoadComplete.
        mMallModel = new MallModel(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(layoutManager);
        // Pull-down calls onRefresh and reaching the end calls onLoadMore.
        mXrecyclerView.setLoadingListener(this);
        mXrecyclerView.setLoadingMoreEnabled(true);
        mXrecyclerView.setPullRefreshEnabled(true);
        // Built over mData, so the rows it shows are whatever onLoadComplete has put into that
        // list.
        mAdapter = new BaseRecyclerAdapter<MallAllGoodsStatuListBean.DataBean>(mContext,mData) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_all_order;
            }

            // Runs for each shown row with its order; item is final so the click listeners below
            // can read it after binding returns.
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final MallAllGoodsStatuListBean.DataBean item) {
                holder.setText(R.id.id_store_tv,item.getStores_title());
                // Orders whose goods list fails StringUtil.isListNotEmpty show only their store
                // title, with no count, total, nested list or buttons bound.
                if(StringUtil.isListNotEmpty(item.getShopOrderItems())) {
                    // Counts goods entries, not quantities: two entries of X3 each show 2.
                    holder.setText(R.id.id_count_tv, "共" + item.getShopOrderItems().size() + "件商品");
                    holder.setText(R.id.id_total_prices_tv, "合计：￥" + item.getTotal_price());
                    // The server's status text goes in first; cases 0 to 6 of the switch below
                    // overwrite it with fixed labels.
                    holder.setText(R.id.id_state_tv, item.getStatus_text());
                    // Each order gets its own nested adapter over its goods, using the per-good
                    // row layout.
                    holder.setAdapter(R.id.id_itemLv, new BaseCommonAdapter<MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean>(mContext, item.getShopOrderItems(),R.layout.layout_item_order_item) {
                        // Here item is one good, shadowing the outer order; its image path is
                        // appended to a fixed image host.
                        @Override
                        public void convert(ViewHolder mHolder, MallAllGoodsStatuListBean.DataBean.ShopOrderItemsBean item, int position) {
                            mHolder.setImageUrl(mContext, R.id.id_commodity, "http://imgcache.example" + item.getImage_path());
                            mHolder.setText(R.id.id_name_tv, item.getTitle());
                            mHolder.setText(R.id.id_price_tv, "￥" + item.getPrice());
                            mHolder.setText(R.id.id_num_tv, "X" + item.getTotal());
                            mHolder.setText(R.id.id_type_tv, item.getFormats_json());
                        }
                    });
                    // Any row of the nested list opens the details of the whole order: the "id"
                    // extra comes from the outer order and the clicked position is not read.
                    holder.setItemClickListener(R.id.id_itemLv, position, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id",item.getId());
                            startActivity(new Intent(mContext,MallOrderDetailsActivity.class).putExtras(bundle));

                        }
                    });
                    // A non-numeric status throws NumberFormatException. The cases count from 0,
                    // so status 1 (待付款) is case 0; statuses outside 1 to 7 touch no button.
                    int state = Integer.parseInt(item.getStatus()) - 1;
                    switch (state) {
                        case 0:
                            holder.setVisibility(R.id.id_state1_tv, View.GONE);
                            holder.setVisibility(R.id.id_state2_tv, View.VISIBLE);
                            holder.setVisibility(R.id.id_state_line, View.VISIBLE);
                            holder.setText(R.id.id_state_tv, "待付款");
                            holder.setText(R.id.id_state2_tv, "     付款     ");
                            holder.setText(R.id.id_state1_tv, "取消订单");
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
                            break;
                        // Status 2: both action buttons and the divider are hidden.
                        case 1:
                            holder.setVisibility(R.id.id_state1_tv, View.GONE);
                            holder.setVisibility(R.id.id_state2_tv, View.GONE);
                            holder.setVisibility(R.id.id_state_line, View.GONE);
                            holder.setText(R.id.id_state_tv, "已付款");
                            break;
                        // Status 3: both buttons show; the first opens LogisticsActivity with the
                        // express id and number, the second only shows a toast with the order id.
                        case 2:
                            holder.setVisibility(R.id.id_state1_tv, View.VISIBLE);
                            holder.setVisibility(R.id.id_state2_tv, View.VISIBLE);
                            holder.setText(R.id.id_state_tv, "已发货");
                            holder.setText(R.id.id_state1_tv, "查看物流");
                            holder.setText(R.id.id_state2_tv, "确认收货");
                            holder.setClickListener(R.id.id_state1_tv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("express_id", item.getExpress_id());
                                    bundle.putString("express_no", item.getExpress_no());
                                    startActivity(new Intent(mContext, LogisticsActivity.class).putExtras(bundle));
                                }
                            });
                            holder.setClickListener(R.id.id_state2_tv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.show(mContext, item.getId()+"确认收货");
                                }
                            });
                            break;
                        // Status 4: only the second button shows, and clicking it shows a toast
                        // with the order id.
                        case 3:
                            holder.setVisibility(R.id.id_state1_tv, View.GONE);
                            holder.setVisibility(R.id.id_state2_tv, View.VISIBLE);
                            holder.setText(R.id.id_state2_tv, "    评价    ");
                            holder.setText(R.id.id_state_tv, "已收货");
                            holder.setClickListener(R.id.id_state2_tv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.show(mContext, item.getId()+"评价");
                                }
                            });
                            break;
                        // Status 5 behaves like status 4 apart from the status label and toast
                        // text.
                        case 4:
                            holder.setVisibility(R.id.id_state1_tv, View.GONE);
                            holder.setVisibility(R.id.id_state2_tv, View.VISIBLE);
                            holder.setText(R.id.id_state2_tv, "    评价    ");
                            holder.setText(R.id.id_state_tv, "已完成");
                            holder.setClickListener(R.id.id_state2_tv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.show(mContext, item.getId()+"     评价");
                                }
                            });
                            break;
                        // Status 6: the single visible button repeats the status label, and
                        // clicking it only shows a toast.
                        case 5:
                            holder.setVisibility(R.id.id_state1_tv, View.GONE);
                            holder.setVisibility(R.id.id_state2_tv, View.VISIBLE);
                            holder.setText(R.id.id_state2_tv, " 退款中 ");
                            holder.setText(R.id.id_state_tv, "退款中");
                            holder.setClickListener(R.id.id_state2_tv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.show(mContext, item.getId()+"退款中");
                                }
                            });
                            break;
                        // Status 7: no buttons and no divider.
                        case 6:
                            holder.setVisibility(R.id.id_state1_tv, View.GONE);
                            holder.setVisibility(R.id.id_state2_tv, View.GONE);
                            holder.setVisibility(R.id.id_state_line, View.GONE);
                            holder.setText(R.id.id_state_tv, "结束");
                            break;
                    }
                }
            }
        };
        mXrecyclerView.setAdapter(mAdapter);
        // The first load is a refresh of page 1, so a fragment shown again gets fresh rows.
        onRefresh();//得到全部订单
    }
    /**
     * RequestWhat, set by onRefresh or onLoadMore before the request, decides whether the returned
     * page replaces the rows or is appended to them.
     */
    @Override
    public void onLoadComplete(Object object) {
        // A failure stops both loading indicators; results of any other type are ignored.
        if(object instanceof MallAllGoodsStatuListBean){
            mBean = (MallAllGoodsStatuListBean) object;
            // A null or empty page leaves mPage unchanged and empties the list only after a
            // refresh, but both indicators are still stopped below.
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                if (RequestWhat == REFRESH_WHAT) {
                    mData.clear();
                    // Page 1 is now on screen, so the next load-more asks for page 2.
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    // Each non-empty load-more result advances the page.
                    mPage++;
                }
                // On a refresh this follows the clear above, so only the new page remains.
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
        // The mode must be set before the request so onLoadComplete merges correctly. A refresh
        // always asks for page 1.
        RequestWhat = REFRESH_WHAT;
        // Page and limit travel as strings in the third and fourth arguments; the first two stay
        // fixed for this list.
        mMallModel.shoplist("0","5","1",""+mLimit);
    }

    @Override
    public void onLoadMore() {
        RequestWhat = LOADMORE_WHAT;
        // Asks for mPage as it stands; mPage itself changes only when a non-empty reply arrives.
        mMallModel.shoplist("0","5",""+mPage,""+mLimit);
    }
}
