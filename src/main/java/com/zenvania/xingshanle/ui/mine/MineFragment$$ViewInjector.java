/*
 * Binds MineFragment's views by id from a source object and sends taps on the head icon, user
 * name, free list, helper list and order list to the fragment's single onClick. inject fills the
 * fields and attaches the listeners; reset nulls the fields again. Each findRequiredView call
 * carries a description naming the field or method that needs that view, which ButterKnife uses in
 * its error when a required view is missing.
 */
package com.zenvania.xingshanle.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvania.xingshanle.ui.widget.CustomGridView;

import xingshanle.juai.com.xingshanle.R;

public class MineFragment$$ViewInjector {
    /**
     * Casts each found view to its field's declared type, so a layout whose view has the same id
     * but a different widget class fails here with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final MineFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_icon, "field 'mHeadIcon' and method 'onClick'");
        target.mHeadIcon = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.userName, "field 'mUserName' and method 'onClick'");
        target.mUserName = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
        target.mGv = (CustomGridView) view;
        view = finder.findRequiredView(source, R.id.gv2, "field 'mGv2'");
        target.mGv2 = (CustomGridView) view;
        view = finder.findRequiredView(source, R.id.id_user_type_img, "field 'mUserTypeImg'");
        target.mUserTypeImg = (Button) view;
        view = finder.findRequiredView(source, R.id.freelist, "field 'freelist' and method 'onClick'");
        target.freelist = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.gv3, "field 'mGv3'");
        target.mGv3 = (CustomGridView) view;
        // The helper list and order list are bound for clicks only and have no field, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.helperlist, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.orderlist, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Nulls the seven bound fields only; the click listeners stay on the views, which still hold a
     * reference to the fragment through target.
     */
    public static void reset(MineFragment target) {
        target.mHeadIcon = null;
        target.mUserName = null;
        target.mGv = null;
        target.mGv2 = null;
        target.mUserTypeImg = null;
        target.freelist = null;
        target.mGv3 = null;
    }
}
