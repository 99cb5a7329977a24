/*
 * Binds the views of HelperUserInfoActivity by resource id into its fields, and clears those
 * fields again. inject looks up each view through the ButterKnife Finder and casts it to the
 * field's declared type. reset nulls the same fifteen fields in the same order. The view types in
 * the layout must match these casts, and the views must already exist in the source when inject
 * runs.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class HelperUserInfoActivity$$ViewInjector {
  /**
   * Each findRequiredView call searches source for the id, and the quoted field description goes
   * into the Finder's error when a required view is missing. The lookups are independent, so their
   * order only decides which missing view is reported first.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.helper.HelperUserInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_user_pic_img, "field 'mUserPicImg'");
    target.mUserPicImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ratingBar2, "field 'mRatingBar2'");
    target.mRatingBar2 = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.id_user_type_img, "field 'mUserTypeImg'");
    // The id_user_type_img view is cast to Button, not ImageView, so the layout must declare a
    // Button there or this cast throws.
    target.mUserTypeImg = (Button) view;
    view = finder.findRequiredView(source, R.id.id_user_real_name_tv, "field 'mUserRealNameTv'");
    target.mUserRealNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_sex_tv, "field 'mSexTv'");
    target.mSexTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_tiltle_endtime_line, "field 'mTiltleEndtimeLine'");
    target.mTiltleEndtimeLine = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_wecat_tv, "field 'mWecatTv'");
    target.mWecatTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_qq_tv, "field 'mQqTv'");
    target.mQqTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_phone_tv, "field 'mPhoneTv'");
    target.mPhoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_address_tv, "field 'mAddressTv'");
    target.mAddressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_occupation_tv, "field 'mOccupationTv'");
    target.mOccupationTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_explain_tv, "field 'mExplainTv'");
    target.mExplainTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_birthday_tv, "field 'mBirthdayTv'");
    target.mBirthdayTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_score_tv, "field 'mScoreTv'");
    target.mScoreTv = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the activity holds no references to views after
   * teardown; it must cover exactly the fields inject assigns.
   */
  public static void reset(com.zenvania.xingshanle.ui.helper.HelperUserInfoActivity target) {
    target.mUserPicImg = null;
    target.mUserNameTv = null;
    target.mRatingBar2 = null;
    target.mUserTypeImg = null;
    target.mUserRealNameTv = null;
    target.mSexTv = null;
    target.mTiltleEndtimeLine = null;
    target.mWecatTv = null;
    target.mQqTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mOccupationTv = null;
    target.mExplainTv = null;
    target.mBirthdayTv = null;
    target.mScoreTv = null;
  }
}
