/*
 * Binds three LoginActivity fields: the user field, the password field and the avatar image. It
 * also attaches listeners to five clickable views, namely the login button, the register text, the
 * forgot-password text and the QQ and WeChat buttons. Every listener forwards to the activity's
 * single onClick, which dispatches on view id.
 */
package com.zenvania.xingshanle.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class LoginActivity$$ViewInjector {
  /**
   * Every id here goes through findRequiredView, so the login layout must contain all eight views.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.index.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_et, "field 'mEditUser'");
    target.mEditUser = (EditText) view;
    view = finder.findRequiredView(source, R.id.id_pwd_et, "field 'mEditPwd'");
    target.mEditPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.pic, "field 'mPic'");
    target.mPic = (ImageView) view;
    // This description names only a method. The view gets a click listener but is not stored in
    // any field, and the same holds for the four views that follow.
    view = finder.findRequiredView(source, R.id.id_login_btn, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0)
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_registered_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0)
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_forgot_pwd_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0)
        {
          target.onClick(p0);
        }
      });
    // The QQ and WeChat views reach onClick like the others; onClick then starts that platform's
    // authorization.
    view = finder.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0)
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_weixin, "method 'onClick'");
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
   * Only the three assigned fields are cleared, because the click-only views were never stored.
   */
  public static void reset(com.zenvania.xingshanle.ui.index.LoginActivity target) {
    target.mEditUser = null;
    target.mEditPwd = null;
    target.mPic = null;
  }
}
