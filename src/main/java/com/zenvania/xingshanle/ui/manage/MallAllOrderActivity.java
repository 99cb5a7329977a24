/*
 * Shows the user's orders in seven tabs, one fragment per order state, in a pager tied to a tab
 * strip. onCreate sets the layout and status bar colour, binds the views, and builds the fragments
 * in the same order as mTitles. It then opens the tab chosen by the intent's "type" extra.
 */
package com.zenvania.xingshanle.ui.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.zenvania.xingshanle.ui.common.MyFragementAdapter;
import com.zenvania.xingshanle.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

public class MallAllOrderActivity extends FragmentActivity {

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @InjectView(R.id.pager)
    ViewPager mPager;

    private ArrayList<Fragment> mList = new ArrayList<>();
    /**
     * Index i of this array labels the fragment at index i, so the titles must stay in step with
     * the order of the fragments added in onCreate.
     */
    private String[] mTitles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价", "退款/退货", "已完成"};
    private MyFragementAdapter mAdapter;
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.tiltle)
    TextView mTiltle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_all);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        // Views are bound after setContentView so their ids can be found, and mTiltle is used only
        // after this line.
        ButterKnife.inject(this);
        mTiltle.setText("订单列表");
        mList.add(MallAllOrderFragment.newInstance(""));
        mList.add(MallNonPayOrderFragment.newInstance(""));
        mList.add(MallPaidOrderFragment.newInstance(""));
        mList.add(MallDeliverOrderFragment.newInstance(""));
        mList.add(MallFinishOrderFragment.newInstance(""));
        mList.add(MallRefundOrderFragment.newInstance(""));
        mList.add(MallEndOrderFragment.newInstance(""));
        mAdapter = new MyFragementAdapter(getSupportFragmentManager(), mList, mTitles);
        mPager.setAdapter(mAdapter);
        // The pager keeps two pages on each side of the current one alive.
        mPager.setOffscreenPageLimit(2);
        // A "type" extra is required, because missing extras or a null type throw here or at the
        // switch. "0" to "3" open the tab at the same index and "5" opens index 4. Any other
        // value, including "4", leaves the pager on tab 0.
        String type = getIntent().getExtras().getString("type");
        switch (type) {
            case "0":
                mPager.setCurrentItem(0);
                break;
            case "1":
                mPager.setCurrentItem(1);
                break;
            case "2":
                mPager.setCurrentItem(2);
                break;
            case "3":
                mPager.setCurrentItem(3);
                break;
            case "5":
                mPager.setCurrentItem(4);
                break;
        }
        // The tab strip is attached after the pager has its adapter and starting page.
        mTabs.setViewPager(mPager);
    }


    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
