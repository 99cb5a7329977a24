/*
 * A horizontally scrolling tab bar for a ViewPager. setViewPager builds one text tab per adapter
 * page, each tab switches the pager when clicked, and a page-change listener routes each selection
 * back into selectTab. selectTab records the current index, recolors the tabs, scrolls the chosen
 * one toward the middle and invalidates. onDraw then paints a bar under the tab at that index.
 */
package com.zenvania.xingshanle.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import xingshanle.juai.com.xingshanle.R;

/**
 * ViewPager的标签栏：每页一个标签（取自getPageTitle），点击切换页面，当前页标签高亮并带下划线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private LinearLayout mTabsContainer;
    private ViewPager mPager;
    private int mCurrentPosition = 0;
    private Paint mIndicatorPaint = new Paint();
    private int mIndicatorHeight;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to the strip's width, so the weight-1 tabs share the space
        // when they fit without scrolling.
        setFillViewport(true);
        // Without this the scroll view would skip onDraw, and the indicator bar would never
        // appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(getResources().getColor(R.color.widget_text_selected));
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        mTabsContainer.removeAllViews();
        // The pager must already have its adapter, and the tabs reflect the page count at this
        // call only.
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the pager's current page right away, since no page-change event fires for it.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        mCurrentPosition = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.widget_text_selected : R.color.widget_text_normal));
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centers the tab: a tab at left 300 and 100 wide in a 400-wide strip scrolls to 150,
            // putting the tab at 150 to 250 on screen; the scroll view clamps targets below 0.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentPosition);
        if (tab != null) {
            // Tab edges are in content coordinates, which the scrolled canvas also uses, so the
            // bar moves with its tab.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
