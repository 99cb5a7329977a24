/*
 * Binds HelperActivity's views and click handling for ButterKnife. inject looks up each id in
 * source through the finder, casts the view to the field's widget type and stores it on the
 * target. For the clickable ids it also attaches a listener that forwards the clicked view to
 * target.onClick, which then switches on the view id. reset clears the stored fields again. inject
 * needs the layout holding all these ids to be in place already, because every lookup is a
 * required one.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class HelperActivity$$ViewInjector {
  /**
   * Each findRequiredView call throws, with an error built from its description string, when the
   * id is not found in source. One missing id therefore stops the binding at that point and leaves
   * the later fields unset.
   */
  public static void inject(final ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.helper.HelperActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_cost_ticket_line, "field 'mCostTicketLine'");
    // The cast throws ClassCastException if the layout puts a different widget class under this
    // id.
    target.mCostTicketLine = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_convention_tv, "field 'mConventionTv' and method 'onClick'");
    target.mConventionTv = (android.widget.TextView) view;
    // Every listener forwards to the same target.onClick, and the views are told apart only by the
    // id switch there. A new clickable id must also get a case in that switch.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views that get no click handler are cast straight from the lookup instead of going through
    // the shared view variable.
    target.mLayoutFinsh = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.id_finish_hint_line, "field 'mLayoutFinsh'");
    view = finder.findRequiredView(source, R.id.title_ed, "field 'mEditTiltle'");
    target.mEditTiltle = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.id_tiltle_starttime_tv, "field 'mStarttimeTv' and method 'onClick'");
    target.mStarttimeTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tiltle_endtime_tv, "field 'mEndtimeTv' and method 'onClick'");
    target.mEndtimeTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mContentTv = (android.widget.EditText) finder.findRequiredView(source, R.id.id_content_ed, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onClick'");
    target.mTv1 = (android.widget.TextView) view;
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
    target.mTv2 = (android.widget.TextView) view;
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
    target.mTv3 = (android.widget.TextView) view;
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
    target.mTv4 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv5, "field 'mTv5' and method 'onClick'");
    target.mTv5 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mResultLv = (android.widget.ListView) finder.findRequiredView(source, R.id.resultlv, "field 'mResultLv'");
    view = finder.findRequiredView(source, R.id.id_agreed_cb, "field 'mIsAgreed'");
    target.mIsAgreed = (android.widget.CheckBox) view;
    // The last three ids are only click targets. The activity keeps no field for them, so reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.id_finish_hint_img, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_release_btn, "method 'onClick'");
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
   * Nulls every field that inject assigned, in the same order, but leaves the click listeners on
   * the views. After reset the activity's view fields cannot be used until inject runs again.
   */
  public static void reset(com.zenvania.xingshanle.ui.helper.HelperActivity target) {
    target.mCostTicketLine = null;
    target.mConventionTv = null;
    target.mLayoutFinsh = null;
    target.mEditTiltle = null;
    target.mStarttimeTv = null;
    target.mEndtimeTv = null;
    target.mContentTv = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mResultLv = null;
    target.mIsAgreed = null;
  }
}
