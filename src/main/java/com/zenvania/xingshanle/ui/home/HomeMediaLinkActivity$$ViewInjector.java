/*
 * Binds the activity's XRecyclerView field from the given source through ButterKnife's Finder in
 * inject, and sets it back to null in reset.
 */
package com.zenvania.xingshanle.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import xingshanle.juai.com.xingshanle.R;

/**
 * 自动生成的类，勿手动修改。
 * 类名：HomeMediaLinkActivity的注入
 */
public class HomeMediaLinkActivity$$ViewInjector {

    /**
     *
     * 函数说明：获得所有的子控件，进行赋值，如果有点击事件，对应的设置主界面点击监听
     *
     */
    public static void inject(ButterKnife.Finder finder, final HomeMediaLinkActivity target, Object source) {

        // findRequiredView throws if no view with this id exists, and the quoted text names the
        // field in that error.
        View view = finder.findRequiredView(source, R.id.xrecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (XRecyclerView) view;

    }

    /**
     *
     * 函数说明：重置代码
     *
     */
    public static void reset(HomeMediaLinkActivity target) {

        target.mRecyclerView = null;

    }
}
