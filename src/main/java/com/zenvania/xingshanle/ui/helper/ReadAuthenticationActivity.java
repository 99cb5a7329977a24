/*
 * 残疾人认证：shows the user's disability-certification details. On create it sets the layout and title,
 * then asks HelperModel for user info, passing itself as both the context and the listener. When a
 * UserInfoBean arrives, the member's real name is shown. Other result types, and the two-argument
 * callback, are ignored.
 */
package com.zenvania.xingshanle.ui.helper;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvania.xingshanle.bean.helper.UserInfoBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;

import xingshanle.juai.com.xingshanle.R;

/**
 * 残疾人认证
 */
public class ReadAuthenticationActivity extends BaseActivity implements ILoadPVListener {
    private HelperModel model = null;
    @InjectView(R.id.tv_realname)
    TextView mTvReanName;
    @InjectView(R.id.tv_sex)
    TextView mTvSex;

    private String[] mSex = {"男", "女"};

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_read_authentication);
        setTitle("残疾人认证");
        model = new HelperModel(this, this);
        // The activity is passed in as the context for the request.
        model.UserInfo(this);//传一个activity

    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof UserInfoBean) {
            UserInfoBean mUserInfoBean = (UserInfoBean) object;
            // Assumes getData() and getMemberInfo() are non-null; a result without them throws
            // NullPointerException.
            UserInfoBean.DataBean.MemberInfoBean mBean = mUserInfoBean.getData().getMemberInfo();
            mTvReanName.setText(mBean.getRealname());    //姓名
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
