/*
 * Fills the fragment's mXrecyclerView field from the view found under R.id.xrecyclerView, and
 * clears that field again on reset.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

public class HelperAllOrderFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.helper.HelperAllOrderFragment target, Object source)
    {
        View view;
        // ButterKnife puts this description into the error it raises when the required view is
        // absent from source.
        view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mXrecyclerView'");
        target.mXrecyclerView = (XRecyclerView) view;
    }

    public static void reset(com.zenvania.xingshanle.ui.helper.HelperAllOrderFragment target)
    {
        target.mXrecyclerView = null;
    }
}
