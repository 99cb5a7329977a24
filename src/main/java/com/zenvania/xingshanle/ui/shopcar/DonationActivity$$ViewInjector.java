/*
 * Binds DonationActivity's five input views from the given source by id, casting each to its field
 * type, and routes the donate button's click to target.onClick; reset nulls the same five fields.
 * Each lookup is required, so inject has to run after the layout holding these ids exists, or it
 * fails at once rather than leaving a null field.
 */
package com.zenvania.xingshanle.ui.shopcar;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class DonationActivity$$ViewInjector {
    /**
     * The quoted text only describes the view in the failure for a missing id; the button itself
     * is not stored in a field, it only receives a listener.
     */
    public static void inject(ButterKnife.Finder finder, final DonationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_amount, "field 'mEditAmount'");
        target.mEditAmount = (EditText) view;
        view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditName'");
        target.mEditName = (EditText) view;
        view = finder.findRequiredView(source, R.id.rg_style, "field 'mRgStyle'");
        target.mRgStyle = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.rg_type, "field 'mRgType'");
        target.mRgType = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.rg_isshow, "field 'mRgIsShow'");
        target.mRgIsShow = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.btn_donation, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * The button listener set in inject stays in place; only the five field references are
     * cleared.
     */
    public static void reset(DonationActivity target) {
        target.mEditAmount = null;
        target.mEditName = null;
        target.mRgStyle = null;
        target.mRgType = null;
        target.mRgIsShow = null;
    }
}
