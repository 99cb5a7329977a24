/*
 * Binds the email-change screen's three text boxes and two buttons onto UpEmailActivity's fields
 * and routes both buttons' clicks to its onClick. reset nulls the same five fields so the activity
 * keeps no view references after unbinding.
 */
package com.zenvania.xingshanle.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class UpEmailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final UpEmailActivity target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the layout lacks the
        // id. A renamed or removed view therefore breaks binding at once instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.id_update_email_old_edtv, "field 'mUpdateEmailOldEdtv'");
        target.mUpdateEmailOldEdtv = (EditText) view;
        view = finder.findRequiredView(source, R.id.id_update_email_new_edtv, "field 'mUpdateEmailNewEdtv'");
        target.mUpdateEmailNewEdtv = (EditText) view;
        view = finder.findRequiredView(source, R.id.id_update_email_code_edtv, "field 'mUpdateEmailCodeEdtv'");
        target.mUpdateEmailCodeEdtv = (EditText) view;
        view = finder.findRequiredView(source, R.id.id_send_email_btn, "field 'mSendEmailBtn' and method 'onClick'");
        target.mSendEmailBtn = (Button) view;
        // Each listener captures target, so the activity stays reachable from the button for as
        // long as the view holds the listener.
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

    public static void reset(UpEmailActivity target) {
        target.mUpdateEmailOldEdtv = null;
        target.mUpdateEmailNewEdtv = null;
        target.mUpdateEmailCodeEdtv = null;
        target.mSendEmailBtn = null;
        target.mSubBtn = null;
    }
}
