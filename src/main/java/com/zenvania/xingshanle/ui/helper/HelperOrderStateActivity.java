/*
 * Shows the user's help orders in three ViewPager pages with a sliding tab strip: all, in progress
 * and completed, in the same order as the titles array. The page opened first comes from the
 * string extra "type".
 */
package com.zenvania.xingshanle.ui.helper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.zenvania.xingshanle.ui.common.MyFragementAdapter;
import com.zenvania.xingshanle.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

/**
 * 我的求助订单：全部、进行中、已完成，按"type"打开对应的页
 */
public class HelperOrderStateActivity extends FragmentActivity {

    private PagerSlidingTabStrip mTabs;
    private ViewPager mPager;
    private ArrayList<Fragment> mList = new ArrayList<>();
    private String[] mTitles = new String[]{"全部", "进行中", "已完成"};
    private MyFragementAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_all);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        mTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);
        ((TextView) findViewById(R.id.tiltle)).setText("我的求助");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mList.add(HelperAllOrderFragment.newInstance(""));
        mList.add(HelperUnderwayOrderFragment.newInstance(""));
        mList.add(HelperEndOrderFragment.newInstance(""));
        mAdapter = new MyFragementAdapter(getSupportFragmentManager(), mList, mTitles);
        mPager.setAdapter(mAdapter);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages none of the
        // fragments is torn down while swiping.
        mPager.setOffscreenPageLimit(2);
        String type = getIntent().getExtras().getString("type");
        // "1" opens the in-progress page and "2" the completed page; any other value leaves the
        // pager on the first page.
        switch (type) {
            case "1":
                mPager.setCurrentItem(1);
                break;
            case "2":
                mPager.setCurrentItem(2);
                break;
        }
        // The strip is bound after the current item is set, once the adapter and page count are in
        // place.
        mTabs.setViewPager(mPager);
    }
}
