/*
 * Shows the app name and installed version name, then asks UserModel for the latest published app
 * version. That request ends in onLoadComplete, which stores the version data, rewrites the update
 * label and sets isUpdate. onClick opens the update dialog only once isUpdate is true, so taps
 * before the result arrives do nothing. Confirming the dialog starts UpdateService and closes this
 * screen.
 */
package com.zenvania.xingshanle.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.mine.AppVersionBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.service.UpdateService;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.AppUtils;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;

import xingshanle.juai.com.xingshanle.R;

public class AboutActivity extends BaseActivity implements ILoadPVListener {


    @InjectView(R.id.update)
    TextView mTvUpdate;
    @InjectView(R.id.tv_appname)
    TextView mTvAppName;
    @InjectView(R.id.tv_versionName)
    TextView mTvVersionName;

    private Context mContext;
    private UserModel mUserModel = null;
    private AppVersionBean mVersionBean = null;
    /**
     * Set only in onLoadComplete; while it is false a tap on the update label is ignored, which
     * also keeps mVersionBean from being read before it is loaded.
     */
    private boolean isUpdate = false;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        setTitle("关于行善了");
        mContext = this;
        mTvAppName.setText(getString(com.lb.utils.R.string.app_name));
        mTvVersionName.setText("V " + AppUtils.getVersionName(this));
        // The activity is passed as the ILoadPVListener, so the reply to getAppversion arrives in
        // onLoadComplete(Object).
        mUserModel = new UserModel(this, this);
        mUserModel.getAppversion();

    }

    @OnClick(R.id.update)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update:
                if (isUpdate) {
                    final SweetAlertDialog sd = new SweetAlertDialog(AboutActivity.this);
                    sd.setTitleText("版本更新");
                    sd.setContentText(mVersionBean.getData().getDescription());
//判断字段  1强制更新
                    if ((mVersionBean.getData().getStatus()).equals("1")){
                        sd.setCancelable(false);
                    } else {
                        sd.setCancelText("忽略");
                        sd.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sd.dismiss();
                            }
                        });
                    }
                    sd.setConfirmText("确定");
                    sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sd.dismiss();
                            Intent updateIntent = new Intent(mContext, UpdateService.class);
                            startService(updateIntent);
                            // Closing the screen right after starting the service leaves the
                            // update work to UpdateService.
                            finish();
                        }
                    });
                    sd.show();
                }
                break;
        }
    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof AppVersionBean) {
            mVersionBean = (AppVersionBean) object;
            // Version data for a different package is ignored, leaving the label and isUpdate as
            // they were.
            if (mVersionBean.getData().getPackage_name().equals(AppUtils.getPackageName(this))) {
                // Version codes are compared as integers: a server code "12" against an installed
                // 11 marks an update, while 11 or lower shows the up-to-date text. A non-numeric
                // code makes parseInt throw NumberFormatException.
                int versionCode = Integer.parseInt(mVersionBean.getData().getVersion_code());
                if (versionCode > AppUtils.getVersionCode(this)) {
                    mTvUpdate.setText("有新版本");
                    mTvUpdate.setTextColor(getResources().getColor(R.color.theme_color));
                    isUpdate = true;
                } else {
                    isUpdate = false;
                    mTvUpdate.setText("已是最新版本");
                    mTvUpdate.setTextColor(getResources().getColor(R.color.color_gray));
                }
            }
        }
    }

    /**
     * This screen handles only single-object results, so this overload does nothing.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
