/*
 * Binds the views of an EditHelperActivity to its fields and routes their clicks, in the way
 * ButterKnife does for @InjectView and @OnClick. inject looks up each required view by id in the
 * source and casts it to the field's widget type. For clickable ids it also attaches a listener
 * that passes the clicked view to the activity's single onClick, which then switches on the view
 * id. reset clears the same twelve view fields so the activity stops referencing the views; the
 * listeners stay attached.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class EditHelperActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing from the source. The string passed with each
   * lookup names the field or method, so the failure message points at the binding that broke.
   * Each cast also throws if the layout holds a different widget type.
   */
  public static void inject(ButterKnife.Finder finder, final EditHelperActivity target, Object source) {
    View view;
    // The title and remark views are cast to EditText because the activity reads their typed text
    // on submit. The others only need setText.
    view = finder.findRequiredView(source, R.id.title_ed, "field 'mEdTitle'");
    target.mEdTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_mployer, "field 'mTvEmployer'");
    target.mTvEmployer = (TextView) view;
    // The start and end time views get both a field and a click binding; a tap reaches onClick,
    // which opens the date-time picker bound to that view.
    view = finder.findRequiredView(source, R.id.id_tiltle_starttime_tv, "field 'mStartTime' and method 'onClick'");
    target.mStartTime = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tiltle_endtime_tv, "field 'mEndTime' and method 'onClick'");
    target.mEndTime = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_remark, "field 'mTvRemark'");
    target.mTvRemark = (EditText) view;
    // tv1 to tv4 open the fee pickers. tv5 is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onClick'");
    target.mTv1 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onClick'");
    target.mTv2 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onClick'");
    target.mTv3 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onClick'");
    target.mTv4 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv5, "field 'mTv5'");
    target.mTv5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.resultlV, "field 'mResultLv'");
    target.mResultLv = (ListView) view;
    // This id comes from the com.lb.utils resource class, not the app's own R.
    view = finder.findRequiredView(source, com.lb.utils.R.id.icon, "field 'mIcon'");
    target.mIcon = (ImageView) view;
    // The commit and add-journey buttons only need click routing, so no field is stored for them.
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_add_journey_btn, "method 'onClick'");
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
   * Nulls exactly the fields that inject assigned. The two button-only bindings have no field to
   * clear.
   */
  public static void reset(EditHelperActivity target) {
    target.mEdTitle = null;
    target.mTvEmployer = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mTvRemark = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mResultLv = null;
    target.mIcon = null;
  }
}
