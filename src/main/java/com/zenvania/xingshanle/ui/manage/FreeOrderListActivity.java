/*
 * Hosts four order-list fragments in a ViewPager under a sliding tab strip and opens on the tab
 * chosen by the launching intent. onCreate sets the layout and status bar color, injects the
 * views, builds the fragment list in tab order with matching titles, and hands both to
 * MyFragementAdapter. It then picks the start page from the "type" extra and attaches the tabs;
 * the back image finishes the activity.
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

public class FreeOrderListActivity extends FragmentActivity {
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.tiltle)
    TextView mTiltle;
    private ArrayList<Fragment> mList = new ArrayList<>();
    /**
     * Titles pair by index with the fragments added in onCreate, four of each.
     */
    private String[] mTitles = {"全部", "待发货", "待收货", "待评价"};
    private MyFragementAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_all);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        ButterKnife.inject(this);
        mTiltle.setText("领取列表");
        // The fragments are added in tab order, each a new instance for this screen.
        mList.add(FreeAllOrderFragment.newInstance(""));
        mList.add(FreeDeliverOrderFragment.newInstance(""));
        mList.add(FreeDeliveryOrderFragment.newInstance(""));
        mList.add(FreeEvaluateOrderFragment.newInstance(""));
        mAdapter = new MyFragementAdapter(getSupportFragmentManager(), mList, mTitles);
        mPager.setAdapter(mAdapter);
        // The intent must carry extras with a "type" string: a null from getExtras, or a null
        // string reaching the switch, throws NullPointerException.
        String type = getIntent().getExtras().getString("type");
        // Mapping: "0" opens tab 0, "2" tab 1, "3" tab 2 and "4" tab 3; any other value, "1"
        // included, leaves the pager on its default page.
        switch (type){
            case "0":
                mPager.setCurrentItem(0);
                break;
            case "2":
                mPager.setCurrentItem(1);
                break;
            case "3":
                mPager.setCurrentItem(2);
                break;
            case "4":
                mPager.setCurrentItem(3);
                break;
            default:
                break;
        }
        // The tabs are attached only after the adapter and the start page are set.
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
