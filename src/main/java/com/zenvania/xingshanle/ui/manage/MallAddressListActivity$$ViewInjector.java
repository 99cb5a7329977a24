/*
 * Binds MallAddressListActivity's views: inject looks up the address list and the add button by id
 * and stores them in the activity's fields. It also routes the button's clicks to the activity's
 * onClick, and reset nulls both fields.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class MallAddressListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MallAddressListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_addressLv, "field 'mAddressLv'");
        target.mAddressLv = (ListView) view;
        view = finder.findRequiredView(source, R.id.id_add_btn, "field 'mAddBtn' and method 'onClick'");
        target.mAddBtn = (Button) view;
        // The listener passes on the clicked view so onClick can branch on its id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    public static void reset(MallAddressListActivity target) {
        target.mAddressLv = null;
        target.mAddBtn = null;
    }
}
