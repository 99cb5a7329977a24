/*
 * Binds the fragment's XRecyclerView field for ButterKnife: inject finds the view by id in source
 * and casts it, reset nulls it.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class MallDeliveryOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MallDeliveryOrderFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, naming the field in its error.
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
    target.mXrecyclerView = (XRecyclerView) view;
  }

  public static void reset(MallDeliveryOrderFragment target) {
    target.mXrecyclerView = null;
  }
}
