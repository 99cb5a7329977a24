/*
 * Binds the eight views of the goods detail page from the given source into
 * LoveSuperMarketDetailActivity, and attaches click listeners to the share button and the format
 * row. Both listeners call the activity's single onClick, which tells them apart by view id. reset
 * sets the eight fields back to null.
 */
package com.zenvania.xingshanle.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;

import xingshanle.juai.com.xingshanle.R;

/**
 * 自动生成的类，勿手动修改。
 * 类名：LoveSuperMarketDetailActivity的注入
 */
public class LoveSuperMarketDetailActivity$$ViewInjector {

    /**
     *
     * 函数说明：获得所有的子控件，进行赋值，如果有点击事件，对应的设置主界面点击监听
     *
     */
    public static void inject(ButterKnife.Finder finder, final LoveSuperMarketDetailActivity target, Object source) {

        // Every lookup here is required: a missing id makes inject throw, and the quoted text
        // names the field or method in that error.
        View view = finder.findRequiredView(source, R.id.rollPagerview, "field 'mRollPagerView'");
        target.mRollPagerView = (RollPagerView) view;

        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
        target.mTitle = (TextView) view;

        view = finder.findRequiredView(source, R.id.price, "field 'mTvprice'");
        target.mTvprice = (TextView) view;

        view = finder.findRequiredView(source, R.id.discount_price, "field 'mTvDiscountPrice'");
        target.mTvDiscountPrice = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvLimitBuy'");
        target.mTvLimitBuy = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_sell_number, "field 'mTvSellNumber'");
        target.mTvSellNumber = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_user_group, "field 'mTvUserGroup'");
        target.mTvUserGroup = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_foramt, "field 'mTvFormat'");
        target.mTvFormat = (TextView) view;

        // The share and layout_format views are looked up only to attach listeners; no field keeps
        // them, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.share, "method 'onClick'");

        // Passing the clicked view on lets the activity's switch on getId() choose the branch.
        view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View clickedView) {
                                        target.onClick(clickedView);
                                    }
                                }

        );

        // This is the same forwarding as for share; the activity's layout_format branch opens the
        // spec sheet.
        view = finder.findRequiredView(source, R.id.layout_format, "method 'onClick'");

        view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View clickedView) {
                                        target.onClick(clickedView);
                                    }
                                }

        );

    }

    /**
     *
     * 函数说明：重置代码
     *
     */
    public static void reset(LoveSuperMarketDetailActivity target) {

        target.mRollPagerView = null;
        target.mTitle = null;
        target.mTvprice = null;
        target.mTvDiscountPrice = null;
        target.mTvLimitBuy = null;
        target.mTvSellNumber = null;
        target.mTvUserGroup = null;
        target.mTvFormat = null;

    }
}
