/*
 * Wires BindPhoneActivity to its layout by finding the phone and code inputs, the get-code text
 * view and the agreement checkbox by id and storing each in the activity's field. Clicks on the
 * get-code view and on the bind button both go to the one onClick, which tells them apart by view
 * id. The bind button gets only a listener and no field, so reset nulls just the four stored
 * views.
 */
package com.zenvania.xingshanle.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class BindPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.mine.BindPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_tv, "field 'mEditPhone'");
    target.mEditPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_phone_cossde_tv, "field 'mEditCode'");
    target.mEditCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_get_phone_code_tv, "field 'mGetPhoneCodeTv' and method 'onClick'");
    target.mGetPhoneCodeTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_agreed_cb, "field 'mAgreedCb'");
    target.mAgreedCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.id_bind_btn, "method 'onClick'");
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

  public static void reset(com.zenvania.xingshanle.ui.mine.BindPhoneActivity target) {
    target.mEditPhone = null;
    target.mEditCode = null;
    target.mGetPhoneCodeTv = null;
    target.mAgreedCb = null;
  }
}
