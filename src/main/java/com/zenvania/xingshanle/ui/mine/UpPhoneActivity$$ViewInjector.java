/*
 * Looks up the phone-change layout's old-number, new-number and code boxes and its send and submit
 * buttons, storing each one on UpPhoneActivity. reset clears the five fields again so no view is
 * kept after unbinding.
 */
package com.zenvania.xingshanle.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

/**
 * Binds UpPhoneActivity's views. The send and submit buttons both forward clicks to onClick.
 */
public class UpPhoneActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final UpPhoneActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lod_phone, "field 'mLodPhone'");
        target.mLodPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.new_phone, "field 'mNewPhone'");
        target.mNewPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.code, "field 'mCode'");
        target.mCode = (EditText) view;
        // The send button's id is isend_email_btn even though the button is stored as mSendBtn.
        // The layout must carry that exact id, or findRequiredView fails naming the quoted field.
        view = finder.findRequiredView(source, R.id.isend_email_btn, "field 'mSendBtn' and method 'onClick'");
        target.mSendBtn = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_sub_btn, "field 'mSubBtn' and method 'onClick'");
        target.mSubBtn = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * After this runs, any click handler that touches these fields would see null.
     */
    public static void reset(UpPhoneActivity target) {
        target.mLodPhone = null;
        target.mNewPhone = null;
        target.mCode = null;
        target.mSendBtn = null;
        target.mSubBtn = null;
    }
}
