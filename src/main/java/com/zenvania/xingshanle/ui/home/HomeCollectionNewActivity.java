/*
 * Shows a web page inside a web fragment: on creation it reads the "url" extra from the launching
 * intent and passes it to the fragment placed in the layout.
 */
package com.zenvania.xingshanle.ui.home;

import android.os.Bundle;

import cc.welbevia.openweb.base.BaseWebFragment;

import com.zenvania.xingshanle.ui.common.BaseActivity;

import xingshanle.juai.com.xingshanle.R;

public class HomeCollectionNewActivity extends BaseActivity {
    private BaseWebFragment mWebFragment = null;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_new);
        setTitle("");
        String mUrl  = getIntent().getExtras().getString("url");
        // The fragment comes from the layout set just above, so this lookup must follow
        // setContentView.
        mWebFragment = (BaseWebFragment) getFragmentManager().findFragmentById(R.id.yellowpage_fragment_container);
        mWebFragment.loadUrl(mUrl);
    }
}
