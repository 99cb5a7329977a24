/*
 * Binds the phone field, the password field and the submit button of ForgetPwdTwoActivity by id,
 * and forwards submit clicks to the activity's onClick. reset clears the three fields.
 */
package com.zenvania.xingshanle.ui.index;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class ForgetPwdTwoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.index.ForgetPwdTwoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_tv, "field 'mPhoneTv'");
    target.mPhoneTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_pwd_tv, "field 'mPwdTv'");
    target.mPwdTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_register_btn, "field 'mRegisterBtn' and method 'onClick'");
    target.mRegisterBtn = (Button) view;
    // The submit button is the only view that gets a listener; the two text fields are only
    // assigned.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0)
        {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the three fields that inject assigned.
   */
  public static void reset(com.zenvania.xingshanle.ui.index.ForgetPwdTwoActivity target) {
    target.mPhoneTv = null;
    target.mPwdTv = null;
    target.mRegisterBtn = null;
  }
}
