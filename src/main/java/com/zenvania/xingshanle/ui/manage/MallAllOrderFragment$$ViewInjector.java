/*
 * Binds and clears the list view of MallAllOrderFragment: inject looks up the view with id
 * xrecyclerView in source and stores it in mXrecyclerView, and reset sets that field back to null.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class MallAllOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MallAllOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
    target.mXrecyclerView = (XRecyclerView) view;
  }

  public static void reset(MallAllOrderFragment target) {
    target.mXrecyclerView = null;
  }
}
