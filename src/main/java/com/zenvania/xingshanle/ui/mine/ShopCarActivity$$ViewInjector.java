/*
 * Binds the six views of the shopping cart layout to ShopCarActivity's fields with the required
 * casts, and reset nulls the same six. No listeners are attached here; ShopCarActivity registers
 * its own click listeners once cart data has loaded.
 */
package com.zenvania.xingshanle.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class ShopCarActivity$$ViewInjector {
    /**
     * The order of lookups does not matter, since each binding is independent. A missing id or a
     * view of another type stops injection with an error.
     */
    public static void inject(ButterKnife.Finder finder, final ShopCarActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_exListView, "field 'mExListView'");
        target.mExListView = (ExpandableListView) view;
        view = finder.findRequiredView(source, R.id.id_all_chekbox, "field 'mAllChekbox'");
        target.mAllChekbox = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.id_total_price_tv, "field 'mTotalPriceTv'");
        target.mTotalPriceTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_delete_tv, "field 'mDeleteTv'");
        target.mDeleteTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_pay_tv, "field 'mPayTv'");
        target.mPayTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_commodity_num_tv, "field 'mCommodityNumTv'");
        target.mCommodityNumTv = (TextView) view;
    }

    public static void reset(ShopCarActivity target) {
        target.mExListView = null;
        target.mAllChekbox = null;
        target.mTotalPriceTv = null;
        target.mDeleteTv = null;
        target.mPayTv = null;
        target.mCommodityNumTv = null;
    }
}
