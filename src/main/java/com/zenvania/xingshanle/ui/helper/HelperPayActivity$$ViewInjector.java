/*
 * Binds HelperPayActivity's four payment-option rows and its balance text. Clicks on all four rows
 * go to the single target.onClick, which tells them apart by view id. reset nulls the five fields
 * but leaves the click listeners on the views.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class HelperPayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.helper.HelperPayActivity target, Object source) {
    View view;
    // Each lookup is required. If the layout has no view with this id, inject fails at once, and
    // the text names the field and method.
    view = finder.findRequiredView(source, R.id.id_weixin_pay_lin, "field 'mWeixinPayLin' and method 'onClick'");
    target.mWeixinPayLin = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // p0 is the tapped row, so its id picks the branch in onClick.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_ali_pay_lin, "field 'mAliPayLin' and method 'onClick'");
    target.mAliPayLin = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_yl_pay_lin, "field 'mYlPayLin' and method 'onClick'");
    target.mYlPayLin = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The balance text gets no listener and is only displayed.
    view = finder.findRequiredView(source, R.id.id_balance_tv, "field 'mBalanceTv'");
    target.mBalanceTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.id_wallet_pay_lin, "field 'mWalletPayLin' and method 'onClick'");
    target.mWalletPayLin = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.zenvania.xingshanle.ui.helper.HelperPayActivity target) {
    target.mWeixinPayLin = null;
    target.mAliPayLin = null;
    target.mYlPayLin = null;
    target.mBalanceTv = null;
    target.mWalletPayLin = null;
  }
}
