/*
 * Binds the real-name and sex TextViews of a ReadAuthenticationActivity from the source, and
 * clears them again in reset.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class ReadAuthenticationActivity$$ViewInjector {
    /**
     * Either lookup fails if its view is missing from the source.
     */
    public static void inject(ButterKnife.Finder finder, final ReadAuthenticationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_realname, "field 'mTvReanName'");
        target.mTvReanName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
        target.mTvSex = (TextView) view;
    }

    public static void reset(ReadAuthenticationActivity target) {
        target.mTvReanName = null;
        target.mTvSex = null;
    }
}
