/*
 * Binds the fragment's one XRecyclerView field from the required view with id xrecyclerView; reset
 * sets it back to null.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class MallPaidOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MallPaidOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
    target.mXrecyclerView = (XRecyclerView) view;
  }

  public static void reset(MallPaidOrderFragment target) {
    target.mXrecyclerView = null;
  }
}
