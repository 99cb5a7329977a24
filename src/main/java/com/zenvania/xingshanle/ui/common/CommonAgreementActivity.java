/*
 * Shows a web page in its own screen: the launching intent's "url" and "tiltle" extras become the
 * page to load and the screen title, and the web fragment declared in the layout loads that URL.
 */
package com.zenvania.xingshanle.ui.common;

import android.os.Bundle;

import cc.welbevia.openweb.base.BaseWebFragment;

import xingshanle.juai.com.xingshanle.R;

public class CommonAgreementActivity extends BaseActivity {
    private BaseWebFragment mWebFragment = null;
    private String mUrl = "",mTiltle = "";

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_new);
        setTitle("");
        // The intent must carry extras, since the bundle is read without a null check.
        Bundle bundle = getIntent().getExtras();
        mUrl = bundle.getString("url");
        mTiltle = bundle.getString("tiltle");
        setTitle(mTiltle);

        mWebFragment = (BaseWebFragment) getFragmentManager().findFragmentById(R.id.yellowpage_fragment_container);
        mWebFragment.loadUrl(mUrl);

    }

}
