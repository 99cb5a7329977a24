/*
 * Binds HomeCompanionLinkActivity's list view: inject looks the view up by id and stores it in
 * mRecyclerView, and reset clears that field.
 */
package com.zenvania.xingshanle.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class HomeCompanionLinkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeCompanionLinkActivity target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }

  public static void reset(HomeCompanionLinkActivity target) {
    target.mRecyclerView = null;
  }
}
