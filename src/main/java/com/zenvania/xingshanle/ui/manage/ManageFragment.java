/*
 * Shows a paged list of goods fetched through MallModel, either as a one-column list or a
 * two-column grid, with two dropdown menus that narrow the list. initData builds the adapter over
 * mData and sends the first requests. Every reply comes back to onLoadComplete, which tells
 * replies apart by type: MallFiltrateBean fills the two menu lists, ShopGoodsFree appends a page
 * to mData, and HttpErrorModel stops the loading indicators. Choosing a menu row stores its
 * position, may set mCateId, and reloads from page 1 through onRefresh.
 */
package com.zenvania.xingshanle.ui.manage;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.mall.MallFiltrateBean;
import com.zenvania.xingshanle.bean.mall.ShopGoodsFree;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.mall.MallModel;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.BaseFragment;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.utils.NetworkUtils;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

public class ManageFragment extends BaseFragment implements XRecyclerView.LoadingListener, ILoadPVListener {

    @InjectView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.tv1)
    TextView mTv1;
    @InjectView(R.id.tv2)
    TextView mTv2;
    @InjectView(R.id.cb_order)
    CheckBox mCbOrder;
    @InjectView(R.id.layout_click_refresh)
    LinearLayout mLayoutEmpty;

    /**
     * Holds at most one popup at a time. initPopupWindowLv dismisses and replaces it each time a
     * menu is opened.
     */
    private PopupWindow mPopupWindow = null;

    /**
     * Filled only from MallFiltrateBean replies. The menu adapter wraps this same list, and while
     * it is empty a tap on tv1 opens no popup.
     */
    private ArrayList<MallFiltrateBean.DataBean.ColligateBean.ListsBean> mColligateData = new ArrayList<>();
    private BaseCommonAdapter<MallFiltrateBean.DataBean.ColligateBean.ListsBean> mColligateAdapter = null;
    private ArrayList<MallFiltrateBean.DataBean.PriceBean.ListsBean> mPriceData = new ArrayList<>();
    private BaseCommonAdapter<MallFiltrateBean.DataBean.PriceBean.ListsBean> mPriceAdapter = null;
    private ListView mMenuListView = null;

    private ArrayList<ShopGoodsFree.DataBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<ShopGoodsFree.DataBean> mAdapter = null;

    /**
     * Remember the chosen row of each menu across openings, because each opening builds a new
     * adapter that starts from these values.
     */
    private int mCurColligatePosition = 0;
    private int mCurPricePosition = 0;

    private MallModel model = null;

    private ShopGoodsFree mGoodBean = null;
    /**
     * Page size and the 1-based number of the next page to request. onLoadComplete advances mPage
     * only after a non-empty page, and onRefresh resets it to 1.
     */
    private int mLimit = 10;
    private int mPage = 1;
    /**
     * Cached instance handed out by newInstance and cleared in onDestroy.
     */
    static ManageFragment mFragment = null;
    /**
     * Sent as the first argument of every getFreeLists call. It stays empty until a menu row with
     * a non-empty value is picked.
     */
    private String mCateId="";

    /**
     * Returns one cached instance, so every caller shares the same fragment and its loaded data
     * until the fragment is destroyed with its screen or that screen is finishing.
     */
    public static ManageFragment newInstance() {
        // Because && binds tighter than ||, a new fragment is made when none is cached, or when
        // the cached one has an activity that is finishing. A cached fragment whose getActivity()
        // is null is reused.
        if (mFragment == null || mFragment.getActivity() != null && mFragment.getActivity().isFinishing()) {
            mFragment = new ManageFragment();
        }
        return mFragment;
    }

    @Override
    protected int getContenxtViewLayout() {
        return R.layout.activity_doods_list;
    }

    @Override
    protected String getText() {
        return "";
    }

    @Override
    public void initData() {
        // The list must be replaced before noCheckAdapter runs, because each adapter wraps this
        // exact list object. The shared instance starts again from page 1.
        mData = new ArrayList<>();
        mPage = 1;
        // Passing this as the listener routes every reply to onLoadComplete.
        model = new MallModel(mContext, this);
        // tv1 starts highlighted, even before any menu data has arrived.
        mTv1.setSelected(true);
        noCheckAdapter();

        // Checked switches to the two-column grid and unchecked to the one-column list. Both
        // adapters wrap mData, so switching keeps the loaded items and mPage.
        mCbOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ischeckAdapter();
                } else {
                    noCheckAdapter();
                }
            }
        });
        // Pull-to-refresh calls onRefresh, and reaching the end calls onLoadMore.
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setRefreshProgressStyle(5);
        mRecyclerView.setLoadingMoreProgressStyle(5);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // A tap sends the tapped good's coding to GoodsDetailActivity under the key "Coding". pos
        // indexes mData directly.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("Coding", mData.get(pos).getGd_coding());
                gotoAct(bundle, GoodsDetailActivity.class);
            }
        });
        // Both requests are sent together. onLoadComplete handles each reply by its type,
        // whichever arrives first.
        model.mOrder();
        model.getFreeLists(mCateId, "", "", "", mLimit, mPage);

        // Retries with the current mCateId and mPage, so after an empty first page it asks for
        // page 1 again.
        mLayoutEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getFreeLists(mCateId, "", "", "", mLimit, mPage);
            }
        });

        // Only sets the first view state. The requests above have already been sent, and a later
        // reply can change the visibility again.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Reset the page and clear the list first, because onLoadComplete appends to mData; the
        // list is told at once, and load-more is offered again.
        mPage = 1;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setIsnomore(false);
        model.getFreeLists(mCateId, "", "", "", mLimit, mPage);
    }

    @Override
    public void onLoadMore() {
        // mPage was already advanced past the last page that returned items.
        model.getFreeLists(mCateId, "", "", "", mLimit, mPage);
    }

    /**
     * Builds the one-column adapter over mData and installs it with a vertical
     * LinearLayoutManager. mAdapter is replaced, so onLoadComplete notifies whichever adapter was
     * built last.
     */
    private void noCheckAdapter() {
        mAdapter = new BaseRecyclerAdapter<ShopGoodsFree.DataBean>(mContext, mData) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_act_good_hor;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ShopGoodsFree.DataBean item) {
                // The title and icon ids come from the library's R class, and the price ids from
                // the app's own R.
                holder.setText(com.lb.utils.R.id.title, item.getTitle());
                holder.setText(R.id.doing_price, "￥" + item.getDoing_price());
                holder.setTextMiddleLine(R.id.discount_price, "￥" + item.getDiscount_price());

                // The cover path is appended to a fixed host prefix, so it is expected to start
                // with a path, not a full URL.
                holder.setImageUrl(mContext, com.lb.utils.R.id.icon, "http://imgcache.example" + item.getCover_path() );
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("Coding", mData.get(pos).getGd_coding());
                gotoAct(bundle, GoodsDetailActivity.class);
            }
        });

    }

    /**
     * Same binding as noCheckAdapter, but with the vertical item layout in a grid.
     */
    private void ischeckAdapter() {
        mAdapter = new BaseRecyclerAdapter<ShopGoodsFree.DataBean>(mContext, mData) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_act_good_ver;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ShopGoodsFree.DataBean item) {
                holder.setText(com.lb.utils.R.id.title, item.getTitle());
                holder.setText(R.id.doing_price, "￥" + item.getDoing_price());
                holder.setTextMiddleLine(R.id.discount_price, "￥" + item.getDiscount_price());
                holder.setImageUrl(mContext, com.lb.utils.R.id.icon, "http://imgcache.example" + item.getCover_path());
            }
        };
        // A span count of 2 gives two goods per row. For example, 10 loaded items fill 5 rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("Coding", mData.get(pos).getGd_coding());
                gotoAct(bundle, GoodsDetailActivity.class);
            }
        });

    }


    /**
     * Both tabs are cleared first. The tapped one is highlighted again only when its menu has
     * data, so a tap with no menu data leaves both unhighlighted and opens nothing. The popup must
     * be built before the menu, because the menu fills the mMenuListView that initPopupWindowLv
     * creates.
     */
    @OnClick({R.id.tv1, R.id.tv2})
    public void onClick(View view) {
        mTv1.setSelected(false);
        mTv2.setSelected(false);
        switch (view.getId()) {
            case R.id.tv1:
                if (!StringUtil.isListEmpty(mColligateData)) {
                    view.setSelected(true);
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
        }
    }

    /**
     * Builds a fresh adapter for each opening and sets its current position from
     * mCurColligatePosition, so the row chosen last time shows as selected.
     */
    private void initColligateMenu() {
        if (!StringUtil.isListEmpty(mColligateData)) {
            mColligateAdapter = new BaseCommonAdapter<MallFiltrateBean.DataBean.ColligateBean.ListsBean>(mContext, mColligateData, R.layout.layout_popupwindow_lv_item) {
                @Override
                public void convert(ViewHolder mHolder, MallFiltrateBean.DataBean.ColligateBean.ListsBean item, int position) {
                    mHolder.setText(R.id.tv, item.getTitle());
                    mHolder.setVisibility(R.id.imgv, View.GONE);
                    mHolder.setSelected(R.id.imgv, false);
                    mHolder.setSelected(R.id.tv, false);
                    // Each row is reset before the selected one is highlighted, because list rows
                    // are reused and could otherwise keep an old highlight.
                    if (getCurPosition() == position) {
                        mHolder.setSelected(R.id.tv, true);
                        mHolder.setVisibility(R.id.imgv, View.VISIBLE);
                    }
                }
            };
            mColligateAdapter.setCurPosition(mCurColligatePosition);
            mMenuListView.setAdapter(mColligateAdapter);
            mMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCurColligatePosition = position;
                    mColligateAdapter.setCurPosition(position);
                    mColligateAdapter.notifyDataSetChanged();

                    // A row with an empty value keeps the previous mCateId, but its position is
                    // still stored and the list is still reloaded.
                    if (StringUtil.isNotEmpty(mColligateData.get(position).getValue())) {
                        mCateId = mColligateData.get(position).getValue();
                    }

                    // The filtered list replaces the shown one, from page 1.
                    onRefresh();
                    // mPopupWindow here is the popup that was current when this listener was set.
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Works like initColligateMenu over mPriceData. A chosen price value is also written into
     * mCateId.
     */
    private void initPriceMenu() {
        if (!StringUtil.isListEmpty(mPriceData)) {
            mPriceAdapter = new BaseCommonAdapter<MallFiltrateBean.DataBean.PriceBean.ListsBean>(mContext, mPriceData, R.layout.layout_popupwindow_lv_item) {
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

                    if (StringUtil.isNotEmpty(mPriceData.get(position).getValue())) {
                        mCateId = mPriceData.get(position).getValue();
                    }

                    // The filtered list replaces the shown one, from page 1.
                    onRefresh();
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Dismisses any showing popup, then builds and shows a new one under v. mMenuListView is
     * reassigned to the new popup's list, which both menu builders fill next.
     */
    private void initPopupWindowLv(View v) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popupwindow_lv, null);
        // Full width, with height wrapping the list.
        mPopupWindow = new PopupWindow(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);  //列表布局
        mPopupWindow.setContentView(contentView);
        // Focusable lets the popup take key events such as back.
        mPopupWindow.setFocusable(true);

        // A non-null background lets a focusable popup dismiss on back and outside touches on
        // older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mPopupWindow.showAsDropDown(v);
        mMenuListView = (ListView) contentView.findViewById(R.id.lv);
        // The extra view in the popup layout closes the popup when tapped.
        contentView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                v.setSelected(!v.isSelected());
            }
        });
    }

    @Override
    public void onLoadComplete(Object object) {
        // Each menu list is replaced only when the reply carries a non-empty list for it, so an
        // empty list keeps the earlier entries. The stored menu positions are left as they were.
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
        }

        if (object instanceof ShopGoodsFree) {
            // A non-empty page is appended after the rows already in mData. For example, with
            // mLimit 10, two full pages give 20 rows and mPage 3.
            mGoodBean = (ShopGoodsFree) object;

            // A non-empty page is appended and the page number advances. An empty page hides the
            // list and shows the reload layout only when nothing was loaded before.
            if (StringUtil.isListNotEmpty(mGoodBean.getData())) {
                mLayoutEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mData.addAll(mGoodBean.getData());
                mAdapter.notifyDataSetChanged();
                mPage++;
            } else if (mData.isEmpty()) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

            // Both indicators are stopped, because the same reply type answers both refresh and
            // load-more.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }

        if (object instanceof HttpErrorModel) {
            // Marks the list as having no more data, so load-more is no longer offered until the
            // next refresh; whichever request failed, its indicator stops.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            mRecyclerView.setIsnomore(true);
        }

    }

    /**
     * Replies that come with an item class are ignored.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache is cleared only if it still points to this fragment, so a newer instance made
        // by newInstance is not dropped.
        if (mFragment == this) {
            mFragment = null;
        }
    }
}
