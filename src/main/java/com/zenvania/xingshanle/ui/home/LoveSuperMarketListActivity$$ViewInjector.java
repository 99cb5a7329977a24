/*
 * Binds the goods-list activity's recycler view, three filter tabs and order checkbox from the
 * finder's source, and sends clicks on all three tabs to the activity's single onClick, which
 * tells them apart by view id; reset nulls the same five fields.
 */
package com.zenvania.xingshanle.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class LoveSuperMarketListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.home.LoveSuperMarketListActivity target, Object source) {
    View view;
    // findRequiredView throws when the source has no view with this id; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onClick'");
    target.mTv1 = (android.widget.TextView) view;
    // Each tab gets its own listener object, but all three pass the clicked view unchanged to
    // target.onClick.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onClick'");
    target.mTv2 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onClick'");
    target.mTv3 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_order, "field 'mCbOrder'");
    target.mCbOrder = (android.widget.CheckBox) view;
  }

  /**
   * Only the fields are nulled; the click listeners that inject set stay on the views.
   */
  public static void reset(com.zenvania.xingshanle.ui.home.LoveSuperMarketListActivity target) {
    target.mRecyclerView = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mCbOrder = null;
  }
}
