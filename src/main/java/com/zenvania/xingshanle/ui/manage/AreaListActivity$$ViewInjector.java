/*
 * Fills the four list fields of the area-picker screen and clears them again. inject looks up each
 * list view by its id through the finder and casts it, and reset sets the same four fields back to
 * null.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class AreaListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AreaListActivity target, Object source) {
    View view;
    // A required lookup: the quoted text names the target field and is used in the error the
    // finder reports when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.xrecyclerView1, "field 'mRecyclerView1'");
    target.mRecyclerView1 = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.xrecyclerView2, "field 'mRecyclerView2'");
    target.mRecyclerView2 = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.xrecyclerView3, "field 'mRecyclerView3'");
    target.mRecyclerView3 = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.xrecyclerView4, "field 'mRecyclerView4'");
    target.mRecyclerView4 = (XRecyclerView) view;
  }

  public static void reset(AreaListActivity target) {
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.mRecyclerView4 = null;
  }
}
