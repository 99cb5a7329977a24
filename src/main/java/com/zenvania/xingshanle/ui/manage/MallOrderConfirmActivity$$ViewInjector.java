/*
 * Binds the order confirmation screen's text fields and cover image by id, and wires both
 * clickable views to the activity's single onClick handler, which tells them apart by view id.
 * inject must run after the content view is set, and reset clears the field references.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class MallOrderConfirmActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MallOrderConfirmActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rename, "field 'mTvRename'");
    target.mTvRename = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_foramt, "field 'mTvForamt'");
    target.mTvForamt = (TextView) view;
    view = finder.findRequiredView(source, R.id.doing_price, "field 'mTvdoingPrice'");
    target.mTvdoingPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.discount_price, "field 'mTvdiscountPrice'");
    target.mTvdiscountPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgv_icon, "field 'mImgvIcon'");
    target.mImgvIcon = (ImageView) view;
    // The commit view and the address area both route clicks to target.onClick, which switches on
    // the clicked view's id.
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_address, "method 'onClick'");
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
   * Only the fields are cleared; the click listeners set in inject stay attached to their views.
   */
  public static void reset(MallOrderConfirmActivity target) {
    target.mTvRename = null;
    target.mTvPhone = null;
    target.mTvTitle = null;
    target.mTvForamt = null;
    target.mTvdoingPrice = null;
    target.mTvdiscountPrice = null;
    target.mTvAddress = null;
    target.mImgvIcon = null;
  }
}
