/*
 * Binds views of the MainActivity layout to its fields, wires click handling and clears those
 * fields again on reset. inject looks up each id through the ButterKnife finder in the given
 * source, casts the view and stores it in the target. Where two fields share an id, both get the
 * same view object. reset drops only the field references and leaves the click listeners attached
 * to their views.
 */
package com.zenvania.xingshanle.ui.index;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class MainActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.index.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = (RadioGroup) view;
    // R.id.shopcart feeds both mRb3 and mRbShopcart, so the two fields alias one RadioButton; the
    // mine and manage ids below do the same for their pairs.
    view = finder.findRequiredView(source, R.id.shopcart, "field 'mRb3' and field 'mRbShopcart'");
    target.mRb3 = (RadioButton) view;
    target.mRbShopcart = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.mine, "field 'mRb4' and field 'mRbMine'");
    target.mRb4 = (RadioButton) view;
    target.mRbMine = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.manage, "field 'mRb2' and field 'mRbManage'");
    target.mRb2 = (RadioButton) view;
    target.mRbManage = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.home, "field 'mRbHome'");
    target.mRbHome = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.toolbar_right, "field 'mToolBarRight' and method 'onClick'");
    target.mToolBarRight = (TextView) view;
    // The toolbar view and index_jia both forward to the single target.onClick, which tells the
    // two clicks apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // index_jia has no field, only a listener, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.index_jia, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Only the field references set in inject are nulled here; the listeners set on toolbar_right
   * and index_jia are not removed.
   */
  public static void reset(com.zenvania.xingshanle.ui.index.MainActivity target) {
    target.mRg = null;
    target.mRb3 = null;
    target.mRbShopcart = null;
    target.mRb4 = null;
    target.mRbMine = null;
    target.mRb2 = null;
    target.mRbManage = null;
    target.mTitle = null;
    target.mRbHome = null;
    target.mToolBarRight = null;
  }
}
