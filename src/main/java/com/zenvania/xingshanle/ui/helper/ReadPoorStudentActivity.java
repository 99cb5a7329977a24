/*
 * 贫困生认证：shows the poor-student certification screen using the same layout as disability
 * certification. It creates a HelperModel that reports back to this activity but issues no
 * request. Both result callbacks are left empty.
 */
package com.zenvania.xingshanle.ui.helper;

import android.os.Bundle;

import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;

import xingshanle.juai.com.xingshanle.R;

/**
 * 贫困生认证
 */
public class ReadPoorStudentActivity extends BaseActivity implements ILoadPVListener {
    private HelperModel model = null;


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // The same layout as ReadAuthenticationActivity, with a different title.
        setContentView(R.layout.activity_read_authentication);
        setTitle("贫困生认证");
        model = new HelperModel(this, this);
    }

    @Override
    public void onLoadComplete(Object object) {

    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
