/*
 * Form screen that checks a trimmed real name and a chosen sex, turns them into request parameters
 * and submits them through UserModel, showing the server's info and closing on success. The send
 * step is a protected hook, so a subclass can reuse the same form and result handling with another
 * request.
 */
package com.zenvania.xingshanle.ui.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import xingshanle.juai.com.xingshanle.R;

/**
 * 残疾人认证申请：真实姓名、性别
 */
public class AuthenticationActivity extends BaseActivity implements ILoadPVListener, View.OnClickListener {
    private EditText mEdRealName;
    private RadioGroup mRgSex;
    /**
     * Protected so a subclass's send can call a different request on the same model, which reports
     * back to this activity as its listener.
     */
    protected UserModel model = null;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authentication);
        setTitle("残疾人认证");
        model = new UserModel(this, this);
        mEdRealName = (EditText) findViewById(R.id.ed_realname);
        mRgSex = (RadioGroup) findViewById(R.id.rg_sex);
        findViewById(R.id.commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String realname = mEdRealName.getText().toString().trim();
        if (StringUtil.isEmpty(realname)) {
            Toast.show(mContext, "请输入真实姓名");
            return;
        }
        int checkedId = mRgSex.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns NO_ID (-1) while no button in the group is checked.
        if (checkedId == View.NO_ID) {
            Toast.show(mContext, "请选择性别");
            return;
        }
        // Sex is sent as "1" for rb_man and as "2" for any other checked button.
        Map<String, String> params = new HashMap<>();
        params.put("realname", realname);
        //性别 1:男 2:女
        params.put("sex", checkedId == R.id.rb_man ? "1" : "2");
        send(params);
    }

    protected void send(Map<String, String> params) {
        model.AttestDisability(mContext, params);
    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof HttpSuccessModel) {
            HttpSuccessModel bean = (HttpSuccessModel) object;
            Toast.show(mContext, bean.getInfo());
            // A success model with status 404 shows its info but keeps the form open; any other
            // status closes the screen.
            if (bean.getStatus() != 404) {
                finish();
            }
        } else if (object instanceof HttpErrorModel) {
            Toast.show(mContext, ((HttpErrorModel) object).getInfo());
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
