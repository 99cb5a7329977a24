/*
 * Binds the views of a ManageFragment from a source object into the fragment's fields and sends
 * clicks on tv1 and tv2 to the fragment's onClick. reset clears those fields again.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class ManageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ManageFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The quoted text only names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onClick'");
    target.mTv1 = (TextView) view;
    // tv1 and tv2 share one handler on target, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onClick'");
    target.mTv2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_order, "field 'mCbOrder'");
    target.mCbOrder = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.layout_click_refresh, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = (LinearLayout) view;
  }

  /**
   * Nulls each of the five fields that inject sets.
   */
  public static void reset(ManageFragment target) {
    target.mRecyclerView = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mCbOrder = null;
    target.mLayoutEmpty = null;
  }
}
