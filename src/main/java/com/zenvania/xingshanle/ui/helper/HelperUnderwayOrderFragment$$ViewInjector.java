/*
 * Fills HelperUnderwayOrderFragment's XRecyclerView field from the view with id xrecyclerView when
 * inject runs, and clears it again in reset; the text passed to findRequiredView names the field
 * in the error raised when the layout lacks that id.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class HelperUnderwayOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.helper.HelperUnderwayOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
    target.mXrecyclerView = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
  }

  public static void reset(com.zenvania.xingshanle.ui.helper.HelperUnderwayOrderFragment target) {
    target.mXrecyclerView = null;
  }
}
