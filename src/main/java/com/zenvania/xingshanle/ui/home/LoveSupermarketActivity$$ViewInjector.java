/*
 * Binds the list view of LoveSupermarketActivity from the finder's source into mResultLv; reset
 * clears that field.
 */
package com.zenvania.xingshanle.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class LoveSupermarketActivity$$ViewInjector {
  /**
   * Binds mResultLv; findRequiredView throws if the layout lacks resultlv.
   */
  public static void inject(final ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.home.LoveSupermarketActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resultlv, "field 'mResultLv'");
    target.mResultLv = (android.widget.ListView) view;
  }

  /**
   * Only the field is nulled; the view itself is left as it is.
   */
  public static void reset(com.zenvania.xingshanle.ui.home.LoveSupermarketActivity target) {
    target.mResultLv = null;
  }
}
