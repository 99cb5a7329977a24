/*
 * Connects HelperEndOrderFragment to its list view: inject looks up the required xrecyclerView
 * view and stores it in mXrecyclerView, and reset clears that field again.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class HelperEndOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HelperEndOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
    target.mXrecyclerView = (XRecyclerView) view;
  }

  public static void reset(HelperEndOrderFragment target) {
    target.mXrecyclerView = null;
  }
}
