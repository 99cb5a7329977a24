/*
 * Binds the refund fragment's only view: inject finds the required XRecyclerView by id in the
 * source and stores it in mXrecyclerView, and reset sets that field back to null.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class MallRefundOrderFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final MallRefundOrderFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
        target.mXrecyclerView = (XRecyclerView) view;
    }

    public static void reset(MallRefundOrderFragment target) {
        target.mXrecyclerView = null;
    }
}
