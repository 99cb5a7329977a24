/*
 * Looks up the four TextViews of the news page in the given source and stores each in the matching
 * field of HomeNewsActivity; reset sets the same four fields back to null.
 */
package com.zenvania.xingshanle.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

/**
 * 自动生成的类，勿手动修改。
 * 类名：HomeNewsActivity的注入
 */
public class HomeNewsActivity$$ViewInjector {

    /**
     *
     * 函数说明：获得所有的子控件，进行赋值，如果有点击事件，对应的设置主界面点击监听
     *
     */
    public static void inject(ButterKnife.Finder finder, final HomeNewsActivity target, Object source) {

        // Each of these lookups is required, so a layout without any one of these ids makes inject
        // throw, with the quoted field text in the message.
        View view = finder.findRequiredView(source, R.id.tv_particulars_tiltle, "field 'mParticularsTiltle'");
        target.mParticularsTiltle = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_source, "field 'mSource'");
        target.mSource = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_date, "field 'mDate'");
        target.mDate = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
        target.mContent = (TextView) view;

    }

    /**
     *
     * 函数说明：重置代码
     *
     */
    public static void reset(HomeNewsActivity target) {

        target.mParticularsTiltle = null;
        target.mSource = null;
        target.mDate = null;
        target.mContent = null;

    }
}
