/*
 * Binds the views of EditAttachedHelperActivity's layout to its fields and sends every click to
 * the activity's one onClick method. inject looks up each id in source through the finder, casts
 * the view to the field's type and, for clickable views, attaches a listener that forwards the
 * clicked view. reset later nulls the fields that inject filled. inject needs the layout already
 * set on source, because each lookup is a required one.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EditAttachedHelperActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails if the id is absent from source, and the quoted text names
   * the field or method in the error. Views are bound in the order the fields are declared.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.helper.EditAttachedHelperActivity target, Object source) {
    View view;
    // Unlike the other ids, the icon id comes from the com.lb.utils resource class.
    view = finder.findRequiredView(source, com.lb.utils.R.id.icon, "field 'mIcon'");
    target.mIcon = (ImageView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = (TextView) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.id_tiltle_starttime_tv, "field 'mStarttimeTv' and method 'onClick'");
    target.mStarttimeTv = (TextView) view;
    // The listener passes the clicked view on, so target.onClick can switch on its id. The same
    // pattern repeats for each clickable view below.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          final android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.id_tiltle_endtime_tv, "field 'mEndtimeTv' and method 'onClick'");
    target.mEndtimeTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          final android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.title_wherefore, "field 'mWhereforeTv'");
    // The reason field is cast to EditText because the user types into it.
    target.mWhereforeTv = (EditText) view;
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv1, "field 'mTv1' and method 'onClick'");
    target.mTv1 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          final android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv2, "field 'mTv2' and method 'onClick'");
    target.mTv2 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          final android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv3, "field 'mTv3' and method 'onClick'");
    target.mTv3 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          final android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv4, "field 'mTv4' and method 'onClick'");
    target.mTv4 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          final android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv5, "field 'mTv5' and method 'onClick'");
    target.mTv5 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          final android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The commit view is bound only for its click and never stored in a field, which is why reset
    // leaves it alone.
    view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.commit, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          final android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each field that inject assigned, so the activity stops holding the views. Listeners
   * already attached stay on the views themselves.
   */
  public static void reset(com.zenvania.xingshanle.ui.helper.EditAttachedHelperActivity target) {
    target.mIcon = null;
    target.mTvRemark = null;
    target.mStarttimeTv = null;
    target.mEndtimeTv = null;
    target.mWhereforeTv = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
  }
}
