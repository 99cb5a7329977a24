/*
 * Binds the four views of ForgetPwdOneActivity by their ids. Clicks on the get-code text and the
 * submit button are routed to the activity's onClick, and reset clears the same four fields.
 */
package com.zenvania.xingshanle.ui.index;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class ForgetPwdOneActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so every id listed here must exist in the view hierarchy
   * that source refers to. The quoted text names the target field and method for the finder's
   * failure message.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.index.ForgetPwdOneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_tv, "field 'mPhoneTv'");
    target.mPhoneTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_phone_cossde_tv, "field 'mPhoneCossdeTv'");
    target.mPhoneCossdeTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_get_phone_code_tv, "field 'mGetPhoneCodeTv' and method 'onClick'");
    target.mGetPhoneCodeTv = (TextView) view;
    // Both listeners forward to the same target.onClick, which tells the two views apart by view
    // id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0)
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_register_btn, "field 'mRegisterBtn' and method 'onClick'");
    target.mRegisterBtn = (Button) view;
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
   * Nulls every field that inject assigned, so the activity stops holding references to these
   * views.
   */
  public static void reset(com.zenvania.xingshanle.ui.index.ForgetPwdOneActivity target) {
    target.mPhoneTv = null;
    target.mPhoneCossdeTv = null;
    target.mGetPhoneCodeTv = null;
    target.mRegisterBtn = null;
  }
}
