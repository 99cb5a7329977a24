/*
 * Binds LogisticsActivity's view: inject looks up the required recycler view by its id and stores
 * it in the activity's field, and reset clears that field again.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class LogisticsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LogisticsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
        target.mXrecyclerView = (XRecyclerView) view;
    }

    public static void reset(LogisticsActivity target) {
        target.mXrecyclerView = null;
    }
}
