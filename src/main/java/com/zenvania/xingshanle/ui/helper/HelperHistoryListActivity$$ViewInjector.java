/*
 * Connects HelperHistoryListActivity to its views: inject stores the required id_hint_tv view in
 * mHintTv and the required id_history_lv view in mHistoryLv, and reset sets both fields back to
 * null.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class HelperHistoryListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HelperHistoryListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_hint_tv, "field 'mHintTv'");
    target.mHintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_history_lv, "field 'mHistoryLv'");
    target.mHistoryLv = (XRecyclerView) view;
  }

  public static void reset(HelperHistoryListActivity target) {
    target.mHintTv = null;
    target.mHistoryLv = null;
  }
}
