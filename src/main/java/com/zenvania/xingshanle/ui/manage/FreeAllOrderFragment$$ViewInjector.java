/*
 * Binds FreeAllOrderFragment.mXrecyclerView to the view with id xrecyclerView found in the source,
 * casting it to XRecyclerView; reset later clears the field again.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class FreeAllOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FreeAllOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
    target.mXrecyclerView = (XRecyclerView) view;
  }

  /**
   * Sets the field back to null so the fragment stops referring to the old view.
   */
  public static void reset(FreeAllOrderFragment target) {
    target.mXrecyclerView = null;
  }
}
