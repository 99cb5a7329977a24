/*
 * Binds the views of AttachedOrderDetailsActivity by id and wires their taps. inject finds each
 * view through the given ButterKnife.Finder and casts it into the matching activity field. For the
 * icon, history, agree button and toolbar_right it also installs a listener that forwards the
 * tapped view to the activity's one onClick, which branches on the view id. reset later drops the
 * field references.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;

import butterknife.ButterKnife;

import com.lb.utils.R;

public class AttachedOrderDetailsActivity$$ViewInjector {
  /**
   * source is the object the finder searches, so the layout holding these ids must already be in
   * place. Every lookup is required: a missing id makes findRequiredView fail, with the quoted
   * field or method description in its message.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.helper.AttachedOrderDetailsActivity target, Object source) {
    View view;
    // The icon id comes from com.lb.utils.R, while every other id here comes from the app's own R
    // class, matching the annotation on mIcon.
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'onClick'");
    target.mIcon = (android.widget.ImageView) view;
    // Each anonymous listener only forwards p0, so all click handling, including the early return
    // on a missing order bean, lives in the activity's onClick.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each cast assumes the layout declares that id as the stated widget type; any other widget
    // type throws ClassCastException here during binding.
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.id_tiltle_starttime_tv, "field 'mStartTime'");
    target.mStartTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.id_tiltle_endtime_tv, "field 'mEndTime'");
    target.mEndTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv_title, "field 'mTitle'");
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.title_remark, "field 'mRemark'");
    target.mRemark = (android.widget.TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv_volunteers, "field 'mTvVolunteers'");
    target.mTvVolunteers = (android.widget.TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv_volunteer, "field 'mTvVolunteer'");
    target.mTvVolunteer = (android.widget.TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv1, "field 'mTv1'");
    target.mTv1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv2, "field 'mTv2'");
    target.mTv2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv3, "field 'mTv3'");
    target.mTv3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv4, "field 'mTv4'");
    target.mTv4 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv5, "field 'mTv5'");
    target.mTv5 = (android.widget.TextView) view;
    // mResultLv is the list that setData later fills through the trip adapter.
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.resultlV, "field 'mResultLv'");
    target.mResultLv = (android.widget.ListView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.history, "field 'mHistory' and method 'onClick'");
    target.mHistory = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.id_agree_btn, "field 'mAgreeBtn' and method 'onClick'");
    target.mAgreeBtn = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // toolbar_right gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.toolbar_right, "method 'onClick'");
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

  /**
   * reset nulls the fifteen bound fields but leaves the installed click listeners on their views;
   * activity code that reads these fields afterwards gets null.
   */
  public static void reset(com.zenvania.xingshanle.ui.helper.AttachedOrderDetailsActivity target) {
    target.mIcon = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mTitle = null;
    target.mRemark = null;
    target.mTvVolunteers = null;
    target.mTvVolunteer = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mResultLv = null;
    target.mHistory = null;
    target.mAgreeBtn = null;
  }
}
