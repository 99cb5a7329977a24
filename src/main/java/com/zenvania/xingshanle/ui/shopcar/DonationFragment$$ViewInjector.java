/*
 * Binds DonationFragment's empty-state layout, XRecyclerView and floating action button by id from
 * the given source, and reset clears those three references. Each lookup is required, so a layout
 * lacking one of these ids fails during inject rather than later when the field is used.
 */
package com.zenvania.xingshanle.ui.shopcar;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;

import xingshanle.juai.com.xingshanle.R;

public class DonationFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DonationFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_click_refresh, "field 'mLayoutEmpty'");
        target.mLayoutEmpty = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.fab, "field 'mActionButton'");
        target.mActionButton = (FloatingActionButton) view;
    }

    public static void reset(DonationFragment target) {
        target.mLayoutEmpty = null;
        target.mRecyclerView = null;
        target.mActionButton = null;
    }
}
