/*
 * Binds FreeOrderListActivity's views: inject looks up the required tabs, pager, back image and
 * title views in source, casts each to its field type and routes clicks on the back view to
 * target.onClick; reset nulls all four fields.
 */
package com.zenvania.xingshanle.ui.manage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvania.xingshanle.ui.widget.PagerSlidingTabStrip;

import xingshanle.juai.com.xingshanle.R;

public class FreeOrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.manage.FreeOrderListActivity target, Object source) {
    View view;
    // The text passed along names the field, for the error ButterKnife raises when the id is not
    // found.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
    // iv_back both fills mIvBack and carries the click that reaches onClick, which finishes the
    // activity.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tiltle, "field 'mTiltle'");
    target.mTiltle = (TextView) view;
  }

  /**
   * Clears only the fields; the click listener set on the back view stays on that view.
   */
  public static void reset(com.zenvania.xingshanle.ui.manage.FreeOrderListActivity target) {
    target.mTabs = null;
    target.mPager = null;
    target.mIvBack = null;
    target.mTiltle = null;
  }
}
