/*
 * Binds RenzhengActivity's two certification entries and root view by id, and sends taps on both
 * entries to the activity's onClick. inject must run before the fields are read; reset sets all
 * three back to null. A missing required view makes ButterKnife fail with a message built from the
 * given description.
 */
package com.zenvania.xingshanle.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class RenzhengActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RenzhengActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.attest_cjr, "field 'mTvCanJi' and method 'onClick'");
        target.mTvCanJi = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.attest_poor_student, "field 'mTvPoorStudent' and method 'onClick'");
        target.mTvPoorStudent = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        // The root view is bound as a plain View with no cast and no click listener.
        view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
        target.mRootView = view;
    }

    public static void reset(RenzhengActivity target) {
        target.mTvCanJi = null;
        target.mTvPoorStudent = null;
        target.mRootView = null;
    }
}
