/*
 * Binds the address form's views to AddAddressAcitivity: inject looks up each required view by id,
 * casts it into the matching field, and routes clicks on the region row and the save button to
 * target.onClick; reset nulls the field references afterwards.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class AddAddressAcitivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddAddressAcitivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_name, "field 'mEdName'");
    target.mEdName = (EditText)view;
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'mEdPhone'");
    target.mEdPhone = (EditText)view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView)view;
    view = finder.findRequiredView(source, R.id.detail_addr, "field 'mEdDetailAddr'");
    target.mEdDetailAddr = (EditText)view;
    view = finder.findRequiredView(source, R.id.ed_zip_code, "field 'mEditZipCode'");
    target.mEditZipCode = (EditText)view;
    // Both click targets share one handler, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      }
    );
  }

  /**
   * Only the five view fields are cleared; the listeners set by inject stay attached to their
   * views.
   */
  public static void reset(AddAddressAcitivity target) {
    target.mEdName = null;
    target.mEdPhone = null;
    target.mTvAddress = null;
    target.mEdDetailAddr = null;
    target.mEditZipCode = null;
  }
}
