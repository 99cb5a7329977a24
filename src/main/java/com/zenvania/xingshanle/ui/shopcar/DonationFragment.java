/*
 * Shows a paged, two-column list of donations and opens DonationActivity from a popup or the
 * floating button. initData builds the model, adapter and a dimming popup; onResume then calls
 * onRefresh, which resets to page 1 and requests it. Each DonationBean reply with rows appends
 * them and advances mPage, so onLoadMore asks for the following page, while an HttpErrorModel
 * reply turns off further loading. A static field caches one instance that newInstance hands out
 * until it is destroyed or its activity is finishing.
 */
package com.zenvania.xingshanle.ui.shopcar;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.Donation.DonationBean;
import com.zenvania.xingshanle.model.Donation.DonationModel;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.ui.common.BaseFragment;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.NetworkUtils;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

public class DonationFragment extends BaseFragment implements ILoadPVListener, XRecyclerView.LoadingListener {

    /**
     * Cleared in onDestroy only when it still points at the instance being destroyed, so a newer
     * cached instance is kept.
     */
    private static DonationFragment mFragment = null;
    private PopupWindow mPopupWindow = null;

    @InjectView(R.id.layout_click_refresh)
    LinearLayout mLayoutEmpty;

    @InjectView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;

    private ArrayList<DonationBean.DataBean> mDonationList = null;

    @InjectView(R.id.fab)
    FloatingActionButton mActionButton = null;

    private BaseRecyclerAdapter<DonationBean.DataBean> mAdapter = null;

    private DonationModel model = null;

    /**
     * Page number of the next request: 1 after a refresh, raised only when a reply contains rows.
     */
    private int mPage = 1;

    private String mType = "1";


    public static DonationFragment newInstance() {
        // Reads as null || (activity present && finishing), so a cached fragment that is not
        // attached to any activity is still reused.
        if (mFragment == null || mFragment.getActivity() != null && mFragment.getActivity().isFinishing()) {
            mFragment = new DonationFragment();
        }

        return mFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFragment == this) {
            mFragment = null;
        }
    }

    @Override
    protected int getContenxtViewLayout() {
        return R.layout.fragment_donation;
    }

    @Override
    protected String getText() {
        return "";
    }


    /**
     * Dims or restores the whole host window: 0.6 while the popup is up, 1 once it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Needs mRecyclerView, mActionButton and mLayoutEmpty already bound, and must run before
     * onResume, since onRefresh uses the list, adapter and model created here.
     */
    @Override
    public void initData() {
        model = new DonationModel(mContext, this);

        mActionButton.hide(true);

        if (mContext != null) {

            View mFloatView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_float_view, null);
            mPopupWindow = new PopupWindow(mFloatView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // A background drawable with outside-touchable set lets a touch outside the popup
            // close it, which fires the dismiss listener below to undo the dimming.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);

            // mRecyclerView only anchors the popup to this window; Gravity.CENTER with zero
            // offsets centres it on screen.
            mPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.6f);

            mFloatView.findViewById(R.id.imgv_donation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoAct(DonationActivity.class);
                    mPopupWindow.dismiss();
                    backgroundAlpha(1f);
                }
            });

            // Restores full brightness however the popup closes, including touches outside it.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPopupWindow.dismiss();
                    backgroundAlpha(1f);
                }
            });
        }

        mActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAct(DonationActivity.class);
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        mDonationList = new ArrayList<>();
        // Rows are read from mDonationList, so every change to that list is followed by
        // notifyDataSetChanged.
        mAdapter = new BaseRecyclerAdapter<DonationBean.DataBean>(getActivity(), mDonationList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_donation_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, DonationBean.DataBean item) {
                // Type codes "1", "2" and "3" become the three labels; any other code leaves the
                // label empty.
                String mType = "";
                if (item.getType().equals("1")) {
                    mType = "个人";
                }
                if (item.getType().equals("2")) {
                    mType = "匿名";
                }
                if (item.getType().equals("3")) {
                    mType = "企业";
                }

                String mNickName;
                // An isshow of "0" hides the nickname and any other value shows it, matching the
                // "0"/"1" flag DonationActivity sends.
                if (item.getIsshow().equals("0")) {
                    mNickName = "匿名";
                } else {
                    mNickName = item.getNickname();
                }

                holder.setText(R.id.tv_number, "NO." + item.getDonation_no());
                holder.setText(R.id.tv_name, mNickName);
                holder.setText(R.id.tv_type, mType);
                holder.setText(R.id.tv_money, item.getAmount() + "元");
                holder.setText(R.id.tv_time, DateUtil.twoDateDistance(item.getAdd_time()));

            }
        };
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mActionButton.attachToRecyclerView(mRecyclerView);

        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setRefreshProgressStyle(5);//设置下拉刷新Progress的样式
        mRecyclerView.setLoadingMoreProgressStyle(5);//设置上拉加载Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);


        mRecyclerView.setAdapter(mAdapter);

        // With no network the empty layout replaces the list; onResume still sends a request
        // afterwards.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        mLayoutEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current mPage without clearing the list, so rows from the reply
                // are added to whatever is already shown.
                model.donationList(mType, String.valueOf(mPage));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, so a donation made in
        // DonationActivity appears on return.
        onRefresh();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                gotoActForResult(new Bundle(), DonationActivity.class, 10);
                break;
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    public void onLoadComplete(Object object) {
        // After a refresh mPage is 1; a reply with rows makes it 2, and onLoadMore then asks for
        // "2". A reply with no rows leaves mPage unchanged and shows the empty layout only if
        // nothing was loaded before.
        if (object instanceof DonationBean) {
            DonationBean donationBean = (DonationBean) object;
            if (StringUtil.isListNotEmpty(donationBean.getData())) {
                mLayoutEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDonationList.addAll(donationBean.getData());
                mAdapter.notifyDataSetChanged();
                mPage++;
            } else if (mDonationList.isEmpty()) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

            // Both spinners are stopped because the same callback answers refresh and load-more
            // requests.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
        if (object instanceof HttpErrorModel) {
            // After an error, loading more stays off until the next onRefresh turns it back on.
            mRecyclerView.setIsnomore(true);
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // The page and list are reset before the request, so the reply for page 1 fills an empty
        // list.
        mPage = 1;
        mDonationList.clear();
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setIsnomore(false);
        model.donationList(mType, String.valueOf(mPage));
    }

    @Override
    public void onLoadMore() {
        // Reuses mPage, which onLoadComplete has already moved past the last page that returned
        // rows.
        model.donationList(mType, String.valueOf(mPage));
    }
}
