/*
 * Wires the fragment's mResultLv field to the view with id resultlv, and clears that field again
 * on reset.
 */
package com.zenvania.xingshanle.ui.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class LoveSuperMarketFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoveSuperMarketFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the description names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.resultlv, "field 'mResultLv'");
    target.mResultLv = (ListView) view;
  }

  public static void reset(LoveSuperMarketFragment target) {
    target.mResultLv = null;
  }
}
