/*
 * Binds HomeFragment's views: inject looks up each of the nine views by id and stores it in its
 * field. For tv_more1, tv_more2 and hot_title it also sets a click listener that forwards the
 * clicked view to target.onClick. reset sets all nine fields back to null.
 */
package com.zenvania.xingshanle.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvania.xingshanle.ui.widget.CustomGridView;
import com.zenvania.xingshanle.ui.widget.MarqueeView;
import com.jude.rollviewpager.RollPagerView;

import xingshanle.juai.com.xingshanle.R;

public class HomeFragment$$ViewInjector {
  /**
   * Each lookup throws, naming the field, when the source has no view with that id, so every id
   * here must be in the fragment's layout.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pageview, "field 'mViewPager'");
    target.mViewPager = (RollPagerView) view;
    view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
    target.mGv = (CustomGridView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_more1, "field 'mTvMore1' and method 'onClick'");
    target.mTvMore1 = (TextView) view;
    // The clicked view is passed on, so target.onClick tells the three sources apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_more2, "field 'mTvMore2' and method 'onClick'");
    target.mTvMore2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gv3, "field 'mGv3'");
    target.mGv3 = (CustomGridView) view;
    view = finder.findRequiredView(source, R.id.gv4, "field 'mGv4'");
    target.mGv4 = (CustomGridView) view;
    view = finder.findRequiredView(source, R.id.hot_title, "field 'mHotTitle' and method 'onClick'");
    target.mHotTitle = (MarqueeView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.middle_imgv, "field 'mMiddleImgv'");
    target.mMiddleImgv = (ImageView) view;
  }

  /**
   * Only the fields are cleared. The click listeners set in inject stay on the views.
   */
  public static void reset(HomeFragment target) {
    target.mViewPager = null;
    target.mGv = null;
    target.mRecyclerView = null;
    target.mTvMore1 = null;
    target.mTvMore2 = null;
    target.mGv3 = null;
    target.mGv4 = null;
    target.mHotTitle = null;
    target.mMiddleImgv = null;
  }
}
