/*
 * Binds GoodsDetailActivity's views from a layout source through the ButterKnife finder. inject
 * looks each view up by id, casts it to the field's type and stores it on the activity, then
 * routes clicks on three views to the activity's onClick. reset nulls the same ten view fields.
 */
package com.zenvania.xingshanle.ui.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;

import xingshanle.juai.com.xingshanle.R;

public class GoodsDetailActivity$$ViewInjector {
    /**
     * The third argument of findRequiredView is the description ButterKnife reports when no view
     * with that id exists in the source.
     */
    public static void inject(final ButterKnife.Finder finder, final GoodsDetailActivity target, Object source) {
        target.mRollPagerView = (RollPagerView) finder.findRequiredView(source, R.id.rollPagerview, "field 'mRollPagerView'");
        target.mTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
        target.mTvDiscountprice = (TextView) finder.findRequiredView(source, R.id.tv_discount_price, "field 'mTvDiscountprice'");
        target.mTvDoingPrice = (TextView) finder.findRequiredView(source, R.id.tv_doing_price, "field 'mTvDoingPrice'");
        target.mTvIntro = (TextView) finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
        target.mTvLaveNum = (TextView) finder.findRequiredView(source, R.id.tv_sell_number, "field 'mTvLaveNum'");
        target.mTvUserGroup = (TextView) finder.findRequiredView(source, R.id.tv_user_group, "field 'mTvUserGroup'");
        target.mTvFormat = (TextView) finder.findRequiredView(source, R.id.tv_foramt, "field 'mTvFormat'");
        target.mTvDoingName = (TextView) finder.findRequiredView(source, R.id.tv_doing_name, "field 'mTvDoingName'");
        // mRootView is declared as a plain View, so no cast is needed here.
        target.mRootView = finder.findRequiredView(source, R.id.layout_rootview, "field 'mRootView'");
        // All three listeners forward to the same target.onClick, which tells the share, format
        // and buy views apart by their id.
        finder.findRequiredView(source, R.id.share, "method 'onClick'").setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.findRequiredView(source, R.id.layout_format, "method 'onClick'").setOnClickListener(new View.OnClickListener() {//规格
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.findRequiredView(source, R.id.id_free_btn, "method 'onClick'").setOnClickListener(new View.OnClickListener() {//立即购买
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the injected fields are cleared; the click listeners remain attached to the views
     * themselves.
     */
    public static void reset(GoodsDetailActivity target) {
        target.mRollPagerView = null;
        target.mTitle = null;
        target.mTvDiscountprice = null;
        target.mTvDoingPrice = null;
        target.mTvIntro = null;
        target.mTvLaveNum = null;
        target.mTvUserGroup = null;
        target.mTvFormat = null;
        target.mTvDoingName = null;
        target.mRootView = null;
    }
}
