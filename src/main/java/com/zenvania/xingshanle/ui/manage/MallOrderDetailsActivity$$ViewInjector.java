/*
 * Binds the order-details activity's views into its package-visible fields and later clears them.
 * inject looks up each view by resource id in source through the finder, casts it to the field's
 * type and stores it on target; the two action text views also get a click listener that forwards
 * to target.onClick. reset sets the same fifteen fields to null.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvania.xingshanle.ui.widget.ListViewForScrollView;

import xingshanle.juai.com.xingshanle.R;

public class MallOrderDetailsActivity$$ViewInjector {
  /**
   * The quoted text names the field, and the method where one is bound, for ButterKnife's error
   * message when a required view is not found in source.
   */
  public static void inject(ButterKnife.Finder finder, final MallOrderDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_name_tv, "field 'mNameTv'");
    target.mNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_phone_tv, "field 'mPhoneTv'");
    target.mPhoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_intro_tv, "field 'mIntroTv'");
    target.mIntroTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_addr, "field 'mAddr'");
    target.mAddr = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_itemLv, "field 'mItemLv'");
    target.mItemLv = (ListViewForScrollView) view;
    // This id carries both a field and the onClick method, so after the cast a forwarding listener
    // is set on the same view.
    view = finder.findRequiredView(source, R.id.id_state1_tv, "field 'mState1Tv' and method 'onClick'");
    target.mState1Tv = (TextView) view;
    // The activity's onLoadComplete later calls setOnClickListener on this view for most statuses,
    // which replaces this forwarding listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    // Same binding as the first action view: the field is assigned, then a listener forwarding to
    // onClick is set.
    view = finder.findRequiredView(source, R.id.id_state2_tv, "field 'mState2Tv' and method 'onClick'");
    target.mState2Tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.id_store_tv, "field 'mStoreTv'");
    target.mStoreTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.kd_price, "field 'mKdPrice'");
    target.mKdPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_order_num, "field 'mOrderNum'");
    target.mOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_creat_time, "field 'mCreatTime'");
    target.mCreatTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_pay_time, "field 'mPayTime'");
    target.mPayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_deliver_tiem, "field 'mDeliverTiem'");
    target.mDeliverTiem = (TextView) view;
  }

  /**
   * Nulls every field that inject assigned, including the two views that carry click listeners.
   */
  public static void reset(MallOrderDetailsActivity target) {
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mIntroTv = null;
    target.mAddr = null;
    target.mItemLv = null;
    target.mState1Tv = null;
    target.mState2Tv = null;
    target.mStoreTv = null;
    target.mPrice = null;
    target.mKdPrice = null;
    target.mTotalPrice = null;
    target.mOrderNum = null;
    target.mCreatTime = null;
    target.mPayTime = null;
    target.mDeliverTiem = null;
  }
}
