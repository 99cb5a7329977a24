/*
 * Wires SettingActivity's exit button and four rows to its onClick method. Three rows and the
 * button are also stored in fields. The certification row only gets a listener and has no field,
 * which is why reset clears four references.
 */
package com.zenvania.xingshanle.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class SettingActivity$$ViewInjector {
    /**
     * Each view is looked up by id and, where it has a field, cast to its declared type. The exit
     * view must be a Button and the other three fields need TextViews, or the cast throws.
     */
    public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.exit_btn, "field 'mExitBtn' and method 'onClick'");
        target.mExitBtn = (Button) view;
        // Every listener forwards to target.onClick, so the activity's single switch on view id
        // handles all five views.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.personal, "field 'personal' and method 'onClick'");
        target.personal = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.safety, "field 'safety' and method 'onClick'");
        target.safety = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
        target.about = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // This view is wired only for clicks; the activity keeps no reference to it, so there is
        // nothing to clear in reset.
        view = finder.findRequiredView(source, R.id.renzheng, "method 'onClick'");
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
     * Only the four stored fields are nulled; the listeners set in inject remain attached.
     */
    public static void reset(SettingActivity target) {
        target.mExitBtn = null;
        target.personal = null;
        target.safety = null;
        target.about = null;
    }
}
