/*
 * Binds the registration screen's views to RegisterActivity's fields and routes their clicks to
 * its single onClick method. inject looks up each view by id through the ButterKnife Finder on the
 * given source, casts it to the field's widget type and stores it in the target. Five of the views
 * (the get-code text, the register button, both eye icons and the agreement text) also get a
 * listener that forwards the clicked view to target.onClick, which branches on the view id. reset
 * nulls all eleven fields but does not remove any listener.
 */
package com.zenvania.xingshanle.ui.index;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class RegisterActivity$$ViewInjector {
  /**
   * The source's view tree must hold all eleven ids. The description string given to
   * findRequiredView names the field (and method) so that a missing id can be reported. Each cast
   * assumes the found view really has that widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.index.RegisterActivity target,
      Object source) {
    // One local is reused for every lookup, so each listener is attached right after its lookup
    // and before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_tv, "field 'mPhoneTv'");
    target.mPhoneTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_phone_cossde_tv, "field 'mPhoneCossdeTv'");
    target.mPhoneCossdeTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_get_phone_code_tv, "field 'mGetPhoneCodeTv' and method 'onClick'");
    target.mGetPhoneCodeTv = (TextView) view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // activity for as long as this listener stays set.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_pwd_tv, "field 'mPwdTv'");
    target.mPwdTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_repwd_tv, "field 'mRepwdTv'");
    target.mRepwdTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_register_btn, "field 'mRegisterBtn' and method 'onClick'");
    target.mRegisterBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_name_tv, "field 'mNameTv'");
    target.mNameTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_pwd_img, "field 'mPwdImg' and method 'onClick'");
    target.mPwdImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_repwd_img, "field 'mRepwdImg' and method 'onClick'");
    target.mRepwdImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_agreed_cb, "field 'mAgreedCb'");
    target.mAgreedCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.id_convention_tv, "field 'mConventionTv' and method 'onClick'");
    target.mConventionTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the field references so the target no longer points at these views; the views
   * themselves and their listeners are left untouched.
   */
  public static void reset(com.zenvania.xingshanle.ui.index.RegisterActivity target) {
    target.mPhoneTv = null;
    target.mPhoneCossdeTv = null;
    target.mGetPhoneCodeTv = null;
    target.mPwdTv = null;
    target.mRepwdTv = null;
    target.mRegisterBtn = null;
    target.mNameTv = null;
    target.mPwdImg = null;
    target.mRepwdImg = null;
    target.mAgreedCb = null;
    target.mConventionTv = null;
  }
}
