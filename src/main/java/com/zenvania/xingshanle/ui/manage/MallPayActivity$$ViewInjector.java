/*
 * Binds the payment-method screen's views. inject looks up five required views by id in the
 * source, stores them in the activity's package-visible fields, and routes clicks on the four
 * payment rows to the activity's single onClick. reset nulls the same five fields. inject has to
 * run after the layout is set, because each required lookup fails when its id is not in the view
 * tree.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class MallPayActivity$$ViewInjector {
    
    public static void inject(ButterKnife.Finder finder, final MallPayActivity target, Object source) {
        View view;
        // The description string names the field and method, and ButterKnife uses it in the error
        // it raises when the id is missing.
        view = finder.findRequiredView(source, R.id.id_weixin_pay_lin, "field 'mWeixinPayLin' and method 'onClick'");
        target.mWeixinPayLin = (LinearLayout) view;
        // Each listener forwards the clicked view, so the activity tells the rows apart only by
        // view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                    target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_ali_pay_lin, "field 'mAliPayLin' and method 'onClick'");
        target.mAliPayLin = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                    target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_yl_pay_lin, "field 'mYlPayLin' and method 'onClick'");
        target.mYlPayLin = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                    target.onClick(p0);
            }
        });
        // The balance text is only stored and gets no listener, which matches the four ids listed
        // in the activity's @OnClick.
        view = finder.findRequiredView(source, R.id.id_balance_tv, "field 'mBalanceTv'");
        target.mBalanceTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_wallet_pay_lin, "field 'mWalletPayLin' and method 'onClick'");
        target.mWalletPayLin = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                    target.onClick(p0);
            }
        });
    }

    /**
     * It clears exactly the fields that inject set, so no view references outlive a reset.
     */
    public static void reset(MallPayActivity target) {
        target.mWeixinPayLin = null;
        target.mAliPayLin = null;
        target.mYlPayLin = null;
        target.mBalanceTv = null;
        target.mWalletPayLin = null;
    }
}
