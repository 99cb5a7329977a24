/*
 * Connects a FreeEvaluateOrderFragment to its layout: inject looks up the required xrecyclerView
 * in source and stores it in mXrecyclerView, and reset clears that field to null.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class FreeEvaluateOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.manage.FreeEvaluateOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
    target.mXrecyclerView = (XRecyclerView) view;
  }

  public static void reset(com.zenvania.xingshanle.ui.manage.FreeEvaluateOrderFragment target) {
    target.mXrecyclerView = null;
  }
}
