/*
 * Reuses the parent's form, validation and result handling, changing only the title and sending
 * the parameters through the student request.
 */
package com.zenvania.xingshanle.ui.helper;

import android.os.Bundle;

import java.util.Map;

/**
 * 贫困生认证申请：与残疾人认证同一表单
 */
public class PoorStudentActivity extends AuthenticationActivity {

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setTitle("贫困生认证");
    }

    @Override
    protected void send(Map<String, String> params) {
        model.AtteStudent(mContext, params);
    }
}
