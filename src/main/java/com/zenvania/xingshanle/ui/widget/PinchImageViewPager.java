/*
 * A ViewPager that remembers one PinchImageView as the main one; switching to another resets the
 * previous view's zoom and pan.
 */
package com.zenvania.xingshanle.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 放PinchImageView的ViewPager：当前页的图片放大时拖动归图片，离开一页时该页图片复原
 */
public class PinchImageViewPager extends ViewPager {
    private PinchImageView mMainPinchImageView;

    public PinchImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMainPinchImageView(PinchImageView pinchImageView) {
        // Setting the same view again keeps its zoom.
        if (mMainPinchImageView != null && mMainPinchImageView != pinchImageView) {
            mMainPinchImageView.reset();
        }
        mMainPinchImageView = pinchImageView;
    }
}
