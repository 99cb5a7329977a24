/*
 * Binds UpPwdActivity's old- and new-password boxes and its submit button, whose clicks are passed
 * to the activity's onClick. reset nulls all three fields afterwards.
 */
package com.zenvania.xingshanle.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class UpPwdActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final UpPwdActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_update_pwd_old_edtv, "field 'mUpdatePwdOldEdtv'");
        target.mUpdatePwdOldEdtv = (EditText) view;
        view = finder.findRequiredView(source, R.id.id_update_pwd_new_edtv, "field 'mUpdatePwdNewEdtv'");
        target.mUpdatePwdNewEdtv = (EditText) view;
        // Only the submit button gets a listener. findRequiredView fails naming the quoted field
        // if id_sub_btn is absent.
        view = finder.findRequiredView(source, R.id.id_sub_btn, "field 'mSubBtn' and method 'onClick'");
        target.mSubBtn = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public static void reset(UpPwdActivity target) {
        target.mUpdatePwdOldEdtv = null;
        target.mUpdatePwdNewEdtv = null;
        target.mSubBtn = null;
    }
}
