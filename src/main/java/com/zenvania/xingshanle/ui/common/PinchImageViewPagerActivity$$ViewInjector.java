/*
 * Binds the layout's viewpager view into PinchImageViewPagerActivity.mPager on inject, and clears
 * that field on reset.
 */
package com.zenvania.xingshanle.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvania.xingshanle.ui.widget.PinchImageViewPager;

import xingshanle.juai.com.xingshanle.R;

public class PinchImageViewPagerActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final PinchImageViewPagerActivity target, Object source)
    {
        View view;
        // findRequiredView uses the description string to name the field in its error when the id
        // is not found in the source.
        view = finder.findRequiredView(source, R.id.viewpager, "field \'mPager\'");
        target.mPager = (PinchImageViewPager)view;
    }

    public static void reset(PinchImageViewPagerActivity target)
    {
        target.mPager = null;
    }
}
