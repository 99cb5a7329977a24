/*
 * Binds MallAllOrderActivity's views: inject looks up the tab strip, the pager, the back icon and
 * the title text by id and casts each one into the matching activity field. reset nulls all four
 * fields. Every lookup is required, so the layout must contain each of these ids.
 */
package com.zenvania.xingshanle.ui.manage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvania.xingshanle.ui.widget.PagerSlidingTabStrip;

import xingshanle.juai.com.xingshanle.R;

public class MallAllOrderActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MallAllOrderActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
        target.mTabs = (PagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = (ViewPager) view;
        // The back icon is both bound to mIvBack and wired to onClick. onClick finishes the
        // activity when it sees this id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) view;
        // The listener passes on the clicked view, and onClick branches on its id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tiltle, "field 'mTiltle'");
        target.mTiltle = (TextView) view;
    }

    /**
     * reset only drops the field references and leaves the click listener on the back icon in
     * place.
     */
    public static void reset(MallAllOrderActivity target) {
        target.mTabs = null;
        target.mPager = null;
        target.mIvBack = null;
        target.mTiltle = null;
    }
}
