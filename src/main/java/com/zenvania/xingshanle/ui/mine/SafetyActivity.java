/*
 * Account and security screen: it sets its layout and title, then opens one of four follow-up
 * screens depending on which row was tapped. It implements ILoadPVListener with empty callbacks,
 * so no load result changes this screen.
 */
package com.zenvania.xingshanle.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.manage.MallAddressListActivity;

import xingshanle.juai.com.xingshanle.R;

public class SafetyActivity extends BaseActivity implements ILoadPVListener {


    @InjectView(R.id.up_personal)
    TextView mUpPersonal;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.up_pwd)
    TextView mUpPwd;
    @InjectView(R.id.up_phone)
    TextView mUpPhone;
    private Context mContext;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.activity_safety);
        setTitle("账户与安全");
    }

    /**
     * Both load callbacks are empty because this screen starts no model request.
     */
    @Override
    public void onLoadComplete(Object object) {

    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
    /**
     * Dispatch is by view id; an id outside the four cases does nothing. No data is passed to the
     * opened screens.
     */
    @OnClick({R.id.up_personal, R.id.address, R.id.up_pwd, R.id.up_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up_personal:
                gotoActivity(UserUpPersonalActivity.class);
                break;
            case R.id.address:
                gotoActivity(MallAddressListActivity.class);
                break;
            case R.id.up_pwd:
                gotoActivity(UpPwdActivity.class);
                break;
            case R.id.up_phone:
                gotoActivity(UpPhoneActivity.class);
                break;
        }
    }
}
