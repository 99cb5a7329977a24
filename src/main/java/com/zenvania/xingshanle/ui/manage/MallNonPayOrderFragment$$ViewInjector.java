/*
 * Binds the fragment's recycler view from the inflated layout by id and clears the reference
 * again; inject must run after inflation, and reset drops the view afterwards.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class MallNonPayOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MallNonPayOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
    target.mXrecyclerView = (XRecyclerView) view;
  }

  public static void reset(MallNonPayOrderFragment target) {
    target.mXrecyclerView = null;
  }
}
