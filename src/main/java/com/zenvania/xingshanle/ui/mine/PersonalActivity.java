/*
 * Shows the activity_personal layout under the title "个人资料" ("personal information") and adds no
 * behaviour of its own.
 */
package com.zenvania.xingshanle.ui.mine;

import android.os.Bundle;

import com.zenvania.xingshanle.ui.common.BaseActivity;

import xingshanle.juai.com.xingshanle.R;

public class PersonalActivity extends BaseActivity  {


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal);
        setTitle("个人资料");

    }


}
