/*
 * Binds the four tappable text rows of SafetyActivity's layout to its fields and sends every tap
 * on them to the activity's single onClick method. The activity's onClick then picks a screen by
 * the tapped view's id. reset undoes only the field bindings.
 */
package com.zenvania.xingshanle.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class SafetyActivity$$ViewInjector {
    /**
     * The views are handled one at a time: look up by id, cast to TextView, store in the field,
     * attach a listener. A view that is not a TextView makes the cast throw. ButterKnife's
     * findRequiredView fails with the given description when the id is missing.
     */
    public static void inject(ButterKnife.Finder finder, final SafetyActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.up_personal, "field 'mUpPersonal' and method 'onClick'");
        target.mUpPersonal = (TextView) view;
        // Each listener only forwards the tapped view to target.onClick, so all four rows share
        // one handler that tells them apart by id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onClick'");
        target.mAddress = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.up_pwd, "field 'mUpPwd' and method 'onClick'");
        target.mUpPwd = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.up_phone, "field 'mUpPhone' and method 'onClick'");
        target.mUpPhone = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the four field references are cleared; the click listeners stay on the views.
     */
    public static void reset(SafetyActivity target) {
        target.mUpPersonal = null;
        target.mAddress = null;
        target.mUpPwd = null;
        target.mUpPhone = null;
    }
}
