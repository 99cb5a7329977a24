// Stands in for RollViewPager's RollPagerView (com.jude.rollviewpager): a layout holding one ViewPager (no auto-play, no dots).
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RollPagerView extends RelativeLayout {
    private final ViewPager mViewPager;

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }
}
