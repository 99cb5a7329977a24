/*
 * Shows one category's goods as a paged list that can switch between one and two columns, with
 * three tabs that open popup filter menus. Requests go through MallModel, and each reply, whether
 * filter data, a goods page or an error, comes back to onLoadComplete, which branches on the
 * reply's type. onRefresh and onLoadMore set RequestWhat before asking for a page, so the reply
 * knows whether to replace or extend mData. The popup menus read filter lists filled by that same
 * callback, and a choice in the first two menus can change mCateId and reload from page 1.
 */
package com.zenvania.xingshanle.ui.home;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.mall.MallFiltrateBean;
import com.zenvania.xingshanle.bean.manage.ShopGoodBean;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.mall.MallModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

/**
 * Serves both as the recycler view's pull-to-refresh and load-more listener and as the result
 * listener handed to MallModel.
 */
public class LoveSuperMarketListActivity extends BaseActivity implements XRecyclerView.LoadingListener, ILoadPVListener {

    @InjectView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.tv1)
    TextView mTv1;
    @InjectView(R.id.tv2)
    TextView mTv2;
    @InjectView(R.id.tv3)
    TextView mTv3;
    @InjectView(R.id.cb_order)
    CheckBox mCbOrder;
    private Context mContext;
    /**
     * Holds whichever popup was opened last; each tab tap builds a new one, and menu item clicks
     * and the backdrop dismiss it through this field.
     */
    private PopupWindow mPopupWindow = null;
    /*筛选：综合*/
    private ArrayList<MallFiltrateBean.DataBean.ColligateBean.ListsBean> mColligateData = new ArrayList<>();
    /**
     * The three menu adapters are rebuilt every time their popup opens, over data lists that
     * onLoadComplete fills in place.
     */
    private BaseCommonAdapter<MallFiltrateBean.DataBean.ColligateBean.ListsBean> mColligateAdapter = null;
    /*筛选：价格*/
    private ArrayList<MallFiltrateBean.DataBean.PriceBean.ListsBean> mPriceData = new ArrayList<>();
    private BaseCommonAdapter<MallFiltrateBean.DataBean.PriceBean.ListsBean> mPriceAdapter = null;
    /*筛选：筛选*/
    private ArrayList<MallFiltrateBean.DataBean.ScreenBean.ListsBean> mScreenData = new ArrayList<>();
    private BaseCommonAdapter<MallFiltrateBean.DataBean.ScreenBean.ListsBean> mScreenAdapter = null;
    /**
     * Both menu views are set only when a popup is inflated, so a menu's init method must run
     * after its popup method, or it would find null or the view of an earlier popup.
     */
    private ListView mMenuListView = null;
    private GridView mMenuGridView = null;
    /*列表*/
    private ArrayList<ShopGoodBean.DataBean> mData = new ArrayList<>();
    /**
     * Replaced whenever the layout toggles; both builders wrap the same mData object, so loaded
     * items survive a switch and onLoadComplete notifies whichever adapter is current.
     */
    private BaseRecyclerAdapter<ShopGoodBean.DataBean> mAdapter = null;
    /*选中位置*/
    private int mCurColligatePosition = 0;
    private int mCurPricePosition = 0;
    private int mCurScreenPosition = 0;
    /*请求接口类*/
    private MallModel model = null;
    /*商品bean*/
    private ShopGoodBean mGoodBean = null;
    /**
     * Page size sent with every goods request.
     */
    private int mLimit = 10;
    /**
     * This is the page number the next load-more requests. It starts at 1, is set to 2 by a
     * non-empty refresh (which requests page 1), and moves forward after a non-empty load-more.
     */
    private int mPage = 1;
    private final int REFRESH_WHAT = 0;
    private final int LOADMORE_WHAT = 1;
    /**
     * This starts as LOADMORE_WHAT so the first page appends to mData and advances mPage. For
     * example, page 1 is requested, the result is added, and mPage becomes 2.
     */
    private int RequestWhat = LOADMORE_WHAT;
    /**
     * Category id read from the launching intent; a colligate or price choice with a non-empty
     * value overwrites it, and it is the only filter getLists receives here.
     */
    private String mCateId = "";

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_love_supermarket_list);
        setTitle("商品列表");
        mContext = this;
        // A fresh list is made before any adapter is built, because each adapter is given this
        // list object.
        mData = new ArrayList<>();
        model = new MallModel(this, this);
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a cate_id extra.
        mCateId = getIntent().getExtras().getString("cate_id");
        mTv1.setSelected(true);
        // noCheckAdapter must run before the setOnItemClickListener call below, since mAdapter is
        // null until it does.
        noCheckAdapter();
        mCbOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Each toggle builds a new adapter and layout manager; the item click listener
                    // comes with the new adapter.
                    isCheckAdapter();
                } else {
                    noCheckAdapter();
                }

            }
        });
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setRefreshProgressStyle(5);
        mRecyclerView.setLoadingMoreProgressStyle(5);
        // This gives the first adapter the same detail-opening listener that noCheckAdapter
        // already set on it.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("Coding", mData.get(pos).getGd_coding());
                gotoActivity(bundle, LoveSuperMarketDetailActivity.class);
            }
        });
        // Replies to both calls arrive in onLoadComplete, sorted by type; until a MallFiltrateBean
        // arrives, the tabs open no popup.
        model.mOrder();
        model.getLists(mCateId, "", "", "", mLimit, mPage);
    }

    /**
     * Builds the single-column list: one item layout, a vertical LinearLayoutManager, and a click
     * listener that opens the detail screen with the tapped item's gd_coding under the key Coding.
     */
    private void noCheckAdapter() {
        mAdapter = new BaseRecyclerAdapter<ShopGoodBean.DataBean>(this, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_love_super_market_hor;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ShopGoodBean.DataBean item) {
                holder.setText(R.id.title, item.getTitle());
                // Prices get a ￥ prefix; cover_path is appended straight to a fixed host prefix
                // that has no trailing slash, so it must carry its own leading slash.
                holder.setTextMiddleLine(R.id.tv_price, "￥" + item.getPrice());
                holder.setText(R.id.discount_price, "￥" + item.getDiscount_price());
                holder.setImageUrl(mContext, R.id.icon, "http://imgcache.market.example" + item.getCover_path());
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                // pos is used directly as an index into mData, so adapter positions and list
                // positions must match.
                bundle.putString("Coding", mData.get(pos).getGd_coding());
                gotoActivity(bundle, LoveSuperMarketDetailActivity.class);
            }
        });
    }

    /**
     * Same as noCheckAdapter but with the other item layout and a two-column grid.
     */
    private void isCheckAdapter() {
        mAdapter = new BaseRecyclerAdapter<ShopGoodBean.DataBean>(this, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_love_super_market_ver;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ShopGoodBean.DataBean item) {
                holder.setText(R.id.title, item.getTitle());
                holder.setTextMiddleLine(R.id.tv_price, "￥" + item.getPrice());
                holder.setText(R.id.discount_price, "￥" + item.getDiscount_price());
                holder.setImageUrl(mContext, R.id.icon, "http://imgcache.market.example" + item.getCover_path());
            }
        };
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        // GridLayoutManager extends LinearLayoutManager, so the LinearLayoutManager.VERTICAL
        // constant is valid for it.
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("Coding", mData.get(pos).getGd_coding());
                gotoActivity(bundle, LoveSuperMarketDetailActivity.class);
            }
        });
    }

    @Override
    public void onRefresh() {
        RequestWhat = REFRESH_WHAT;
        // Asks for page 1 without touching mPage; mPage becomes 2 only when that reply has items,
        // so a failed or empty refresh leaves the next load-more on the old page.
        model.getLists(mCateId, "", "", "", mLimit, 1);
    }

    @Override
    public void onLoadMore() {
        RequestWhat = LOADMORE_WHAT;
        // Requests mPage, which advances only after a non-empty reply, so an empty or failed page
        // is asked for again on the next load-more.
        model.getLists(mCateId, "", "", "", mLimit, mPage);
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3})
    public void onClick(View view) {
        // All tabs are cleared before the tapped tab is marked selected. A tab with no filter
        // data yet opens no popup and stays unselected.
        mTv1.setSelected(false);
        mTv2.setSelected(false);
        mTv3.setSelected(false);
        switch (view.getId()) {
            case R.id.tv1:
                if (!StringUtil.isListEmpty(mColligateData)) {
                    view.setSelected(true);
                    // The popup must be built first, since initColligateMenu attaches its adapter
                    // to the mMenuListView this creates.
                    initPopupWindowLv(view);
                    initColligateMenu();
                }
                break;
            case R.id.tv2:
                if (!StringUtil.isListEmpty(mPriceData)) {
                    view.setSelected(true);
                    initPopupWindowLv(view);
                    initPriceMenu();
                }
                break;
            case R.id.tv3:
                if (!StringUtil.isListEmpty(mScreenData)) {
                    view.setSelected(true);
                    // The third tab uses the grid popup, so it pairs with initScreenMenu, which
                    // fills mMenuGridView.
                    initPopupWindowGv(view);
                    initScreenMenu();
                }
                break;
        }
    }

    private void initColligateMenu() {
        if (!StringUtil.isListEmpty(mColligateData)) {
            mColligateAdapter = new BaseCommonAdapter<MallFiltrateBean.DataBean.ColligateBean.ListsBean>(this, mColligateData, R.layout.layout_popupwindow_lv_item) {
                @Override
                public void convert(ViewHolder mHolder, MallFiltrateBean.DataBean.ColligateBean.ListsBean item, int position) {
                    mHolder.setText(R.id.tv, item.getTitle());
                    mHolder.setVisibility(R.id.imgv, View.GONE);
                    mHolder.setSelected(R.id.imgv, false);
                    mHolder.setSelected(R.id.tv, false);
                    if (getCurPosition() == position) {
                        mHolder.setSelected(R.id.tv, true);
                        mHolder.setVisibility(R.id.imgv, View.VISIBLE);
                    }
                }
            };
            // Seeds the highlight from the last choice so the reopened menu shows it.
            mColligateAdapter.setCurPosition(mCurColligatePosition);
            mMenuListView.setAdapter(mColligateAdapter);
            mMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The saved position and the adapter's highlight are both updated, so the
                    // choice shows now and on the next opening.
                    mCurColligatePosition = position;
                    mColligateAdapter.setCurPosition(position);
                    mColligateAdapter.notifyDataSetChanged();
                    // An entry with an empty value keeps the previous mCateId; for example,
                    // picking such an entry after one that set mCateId reloads with that earlier
                    // id.
                    if (StringUtil.isNotEmpty(mColligateData.get(position).getValue()))
                        mCateId = mColligateData.get(position).getValue();
                    // The list is reloaded from page 1 with the current mCateId and the other
                    // filters empty.
                    onRefresh();
                    mPopupWindow.dismiss();
                }
            });

        }
    }

    /**
     * Built like initColligateMenu over the price list; a price entry's non-empty value is written
     * into mCateId, the only filter getLists is given here.
     */
    private void initPriceMenu() {
        if (!StringUtil.isListEmpty(mPriceData)) {
            mPriceAdapter = new BaseCommonAdapter<MallFiltrateBean.DataBean.PriceBean.ListsBean>(this, mPriceData, R.layout.layout_popupwindow_lv_item) {
                @Override
                public void convert(ViewHolder mHolder, MallFiltrateBean.DataBean.PriceBean.ListsBean item, int position) {
                    mHolder.setText(R.id.tv, item.getTitle());
                    mHolder.setVisibility(R.id.imgv, View.GONE);
                    mHolder.setSelected(R.id.imgv, false);
                    mHolder.setSelected(R.id.tv, false);
                    if (getCurPosition() == position) {
                        mHolder.setSelected(R.id.tv, true);
                        mHolder.setVisibility(R.id.imgv, View.VISIBLE);
                    }
                }
            };
            mPriceAdapter.setCurPosition(mCurPricePosition);
            mMenuListView.setAdapter(mPriceAdapter);
            mMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCurPricePosition = position;
                    mPriceAdapter.setCurPosition(position);
                    mPriceAdapter.notifyDataSetChanged();
                    if (StringUtil.isNotEmpty(mPriceData.get(position).getValue()))
                        mCateId = mPriceData.get(position).getValue();
                    onRefresh();
                    mPopupWindow.dismiss();
                }
            });

        }
    }

    /**
     * Builds the grid menu, marking only the checkbox at the saved position.
     */
    private void initScreenMenu() {
        if (!StringUtil.isListEmpty(mScreenData)) {
            mScreenAdapter = new BaseCommonAdapter<MallFiltrateBean.DataBean.ScreenBean.ListsBean>(this, mScreenData, R.layout.layout_popupwindow_gv_item) {
                @Override
                public void convert(ViewHolder mHolder, MallFiltrateBean.DataBean.ScreenBean.ListsBean item, int position) {
                    mHolder.setText(R.id.cb, item.getTitle());
                    mHolder.setChecked(R.id.cb, false);
                    if (getCurPosition() == position) {
                        mHolder.setChecked(R.id.cb, true);
                    }
                }
            };
            mScreenAdapter.setCurPosition(mCurScreenPosition);
            mMenuGridView.setAdapter(mScreenAdapter);
            mMenuGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A grid choice stores and highlights its position and closes the popup; no
                    // request is started and mCateId is unchanged.
                    mCurScreenPosition = position;
                    mScreenAdapter.setCurPosition(position);
                    mScreenAdapter.notifyDataSetChanged();
                    mPopupWindow.dismiss();
                }
            });

        }
    }

    /**
     * listview弹出popupwindow
     */
    private void initPopupWindowLv(View v) {
        // Closing any open popup first keeps at most one on screen before the field is pointed at
        // the new one.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        View contentView = getLayoutInflater().inflate(R.layout.layout_popupwindow_lv, null);
        // Full width and as tall as its content.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);    //弹出后不能再点其他的其他控件
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // Shown directly below the tapped tab.
        mPopupWindow.showAsDropDown(v);
        // mMenuListView now points into this popup, for the init method that follows.
        mMenuListView = (ListView) contentView.findViewById(R.id.lv);
        // Inside this listener v is the tapped backdrop view, which shadows the tab parameter, so
        // the selection toggle acts on the backdrop rather than on the tab.
        contentView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                v.setSelected(!v.isSelected());
            }
        });
    }

    /**
     * gridview弹出popupwindow
     */
    private void initPopupWindowGv(View v) {
        // Same steps as initPopupWindowLv with the grid layout; here mMenuGridView is what the
        // following initScreenMenu fills.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        View contentView = getLayoutInflater().inflate(R.layout.layout_popupwindow_gv, null);
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);    //弹出后不能再点其他的其他控件
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mPopupWindow.showAsDropDown(v);
        mMenuGridView = (GridView) contentView.findViewById(R.id.gv);
        contentView.findViewById(R.id.view).setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                v.setSelected(!v.isSelected());
            }
        }));
    }

    /**
     * This screen handles replies only in the one-argument version.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    public void onLoadComplete(Object object) {
        // Each filter list is replaced only when the reply has entries for it, so an empty section
        // keeps its earlier entries.
        if (object instanceof MallFiltrateBean) {
            MallFiltrateBean bean = (MallFiltrateBean) object;
            if (StringUtil.isListNotEmpty(bean.getData().getColligate().getLists())) {
                mColligateData.clear();
                mColligateData.addAll(bean.getData().getColligate().getLists());
            }
            if (StringUtil.isListNotEmpty(bean.getData().getPrice().getLists())) {
                mPriceData.clear();
                mPriceData.addAll(bean.getData().getPrice().getLists());
            }
            if (StringUtil.isListNotEmpty(bean.getData().getScreen().getLists())) {
                mScreenData.clear();
                mScreenData.addAll(bean.getData().getScreen().getLists());
            }

        }
        if (object instanceof ShopGoodBean) {
            mGoodBean = (ShopGoodBean) object;
            // An empty goods page leaves mPage as it was; an empty refresh empties the list.
            if (StringUtil.isListNotEmpty(mGoodBean.getData())) {
                if (RequestWhat == REFRESH_WHAT) {
                    mData.clear();
                    // A refresh replaces the list with page 1, so page 2 comes next; a load-more
                    // keeps the items and moves to the next page.
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    mPage++;
                }
                // For example, with mPage at 3 a load-more requests page 3, up to ten items are
                // appended, and mPage becomes 4.
                mData.addAll(mGoodBean.getData());
            } else if (RequestWhat == REFRESH_WHAT) {
                mData.clear();
            }
            mAdapter.notifyDataSetChanged();
            // Both stop calls are made whatever the request type, so neither indicator stays
            // spinning.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();

        }
        if (object instanceof HttpErrorModel) {
            // A failed request stops its indicator too.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
    }
}
