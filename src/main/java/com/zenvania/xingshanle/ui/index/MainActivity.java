/*
 * Runs the app's main screen: a bottom radio group switches among four fragments in the
 * R.id.replace container, under a title and a toolbar action whose label and target depend on a
 * saved login flag. onCreate binds the views, registers the activity with AppManager and asks
 * UserModel for the app version and an app token. UserModel reports its results through
 * onLoadComplete, which branches on the result's type to show a message, offer an update, store
 * the token or route the user by group. loginState is refreshed from preferences in onResume and
 * read by the tab, click and result handlers. A back press exits only when it is repeated within
 * two seconds.
 */
package com.zenvania.xingshanle.ui.index;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.zenvania.xingshanle.bean.index.AppTokenBean;
import com.zenvania.xingshanle.bean.mine.AppVersionBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.service.UpdateService;
import com.zenvania.xingshanle.ui.common.AppManager;
import com.zenvania.xingshanle.ui.helper.AuthenticationActivity;
import com.zenvania.xingshanle.ui.helper.HelperActivity;
import com.zenvania.xingshanle.ui.home.HomeFragment;
import com.zenvania.xingshanle.ui.manage.ManageFragment;
import com.zenvania.xingshanle.ui.mine.MineFragment;
import com.zenvania.xingshanle.ui.mine.SettingActivity;
import com.zenvania.xingshanle.ui.shopcar.DonationFragment;
import com.zenvania.xingshanle.ui.utils.AppUtils;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

import xingshanle.juai.com.xingshanle.R;

/**
 * Acts as its own RadioGroup listener and as the ILoadPVListener handed to UserModel, so every
 * network result arrives in onLoadComplete.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener,
        ILoadPVListener {
    /**
     * mRb2, mRb3 and mRb4 point to the same buttons as mRbManage, mRbShopcart and mRbMine, because
     * the view injector assigns one view to both fields of each pair.
     */
    @InjectView(R.id.manage)
    public RadioButton mRb2;
    @InjectView(R.id.shopcart)
    public RadioButton mRb3;
    @InjectView(R.id.mine)
    public RadioButton mRb4;
    @InjectView(R.id.rg)
    RadioGroup mRg;
    @InjectView(R.id.shopcart)
    RadioButton mRbShopcart;
    @InjectView(R.id.mine)
    RadioButton mRbMine;
    @InjectView(R.id.manage)
    RadioButton mRbManage;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.home)
    RadioButton mRbHome;
    @InjectView(R.id.toolbar_right)
    TextView mToolBarRight;


    /**
     * Holds the fragment last switched to, which switchContent hides. The new target is compared
     * by reference, so the result depends on whether each newInstance call returns the same
     * object.
     */
    private Fragment mContent = HomeFragment.newInstance();
    /**
     * Cached copy of the islogin preference; it stays false until onResume reads it.
     */
    private boolean loginState = false;
    private UserModel mUserModel = null;
    /**
     * Refers to this activity, for the Toast, preference and Intent calls, including those inside
     * anonymous listeners.
     */
    private Context mContext = this;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that finishAllActivity on a double back press can close it; onDestroy
        // removes it again.
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the injector looks up views in the inflated layout.
        ButterKnife.inject(this);
        // This activity is passed as the listener, so the results of the two requests below are
        // handled in onLoadComplete.
        mUserModel = new UserModel(this, this);
        mUserModel.getAppversion();
        mUserModel.getAppToken();
        mRg.setOnCheckedChangeListener(this);
        // Goes through the overridden getResources, so the configuration is reset before the color
        // is read.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        mTitle.setText("行善了");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds a HomeFragment directly, without switchContent and without using the instance held
        // in mContent.
        transaction.add(R.id.replace, HomeFragment.newInstance());
        transaction.commit();
    }

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources configuration to defaults, font scale 1 among
        // them, so text size ignores the system setting for each lookup made through this
        // activity.
        Resources res = super.getResources();
        //字体不随系统字体大小变化
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    /**
     * Does not call super, so no fragment or view state is written to outState; onCreate adds a
     * HomeFragment again in any case.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so coming back from login or settings updates the toolbar
        // label.
        loginState = (boolean) PreferencesUtil.get(this, "islogin", false);
        if (loginState) {
            mToolBarRight.setText("设置");
        } else {
            // Only the logged-out branch forces VISIBLE; when logged in, the visibility left by
            // the last tab change stays.
            mToolBarRight.setVisibility(View.VISIBLE);
            mToolBarRight.setText("登录/注册");
        }
        String mTimeNow = DateUtil.getTime();
        String mSaveTime = PreferencesUtil.put(MainActivity.this, "APPTOKEN", "saveTime", mTimeNow);

        // A new app token is requested only when isTokenValid returns false for the current time and the
        // value put returned.
        if (!DateUtil.isTokenValid(mTimeNow, mSaveTime)) {
            mUserModel.getAppToken();
        }
    }

    /**
     * Hides from and shows to. The first time a fragment is used it is added to R.id.replace, and
     * after that it is only shown or hidden. Nothing happens when to is already the current
     * fragment.
     */
    private void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                //先判断是否被add过
                transaction.hide(from).add(R.id.replace, to).commit();
                //隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit();
                //隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Sets the toolbar and title for every tab; the mine case below overrides both.
        if (!loginState) {
            mToolBarRight.setVisibility(View.VISIBLE);
            mToolBarRight.setText("登录/注册");
        } else {
            mToolBarRight.setVisibility(View.INVISIBLE);
        }
        mTitle.setVisibility(View.VISIBLE);

        switch (checkedId) {
            case R.id.home:
                // Each tab passes a fresh newInstance result, which switchContent compares with
                // mContent by reference.
                switchContent(mContent, HomeFragment.newInstance());
                break;
            case R.id.manage:
                switchContent(mContent, ManageFragment.newInstance());
                break;
            case R.id.shopcart:
                switchContent(mContent, DonationFragment.newInstance());
                break;
            case R.id.mine:
                // The mine tab always shows the toolbar action, labeled for login or settings, and
                // hides the title.
                mToolBarRight.setVisibility(View.VISIBLE);
                if (!loginState) {
                    mToolBarRight.setText("登录/注册");
                } else {
                    mToolBarRight.setText("设置");
                }
                mTitle.setVisibility(View.INVISIBLE);
                switchContent(mContent, MineFragment.newInstance());
                break;
        }
    }

    /**
     * 跳转其他活动
     * @param activityClass
     */
    private void gotoActivity(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * Reached through the listeners that the view injector sets for both ids.
     */
    @OnClick({R.id.index_jia, R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right://跳转到设置页面
                if (loginState) {
                    gotoActivity(SettingActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.index_jia:
                // When logged in, the add button asks UserModel for user info, which reports back
                // through onLoadComplete; otherwise the user is sent to LoginActivity.
                if (loginState) {
                    mUserModel.getUserInfo();
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onLoadComplete(Object object) {
        // Branches on the result's runtime type; the String case is tested separately, after this
        // chain.
        if (object instanceof HttpSuccessModel) {
            HttpSuccessModel model = (HttpSuccessModel) object;
            Toast.show(mContext, model.getInfo().toString());

        } else if (object instanceof AppVersionBean) {
            AppVersionBean mVersionBean = (AppVersionBean) object;
            // Prompts only when the server's package name matches this app and its version_code
            // parses above the installed one, e.g. 12 against 11. A non-numeric code throws
            // NumberFormatException at the parse.
            if (mVersionBean.getData().getPackage_name().equals(AppUtils.getPackageName(MainActivity.this))) {
                int versionCode = Integer.parseInt(mVersionBean.getData().getVersion_code());
                if (versionCode > AppUtils.getVersionCode(MainActivity.this)) {
                    final SweetAlertDialog sd = new SweetAlertDialog(this);
                    sd.setTitleText("版本更新");
                    sd.setContentText(mVersionBean.getData().getDescription());
                    // Status "1" makes the update mandatory: there is no cancel button and the
                    // dialog cannot be cancelled.
                    if (mVersionBean.getData().getStatus().equals("1")) {
                        sd.setCancelable(false);//不能取消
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
                    // In both the mandatory and the optional case, confirming starts UpdateService
                    // and finishes this activity.
                    sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sd.dismiss();
                            Intent updateIntent = new Intent(mContext, UpdateService.class);

                            startService(updateIntent);

                            MainActivity.this.finish();
                        }
                    });
                    sd.show();
                }
            }

        } else if (object instanceof AppTokenBean) { //获取appToken
            AppTokenBean mTokenBean = (AppTokenBean) object;
            // Stores the token in the APPTOKEN group, the same group whose saveTime entry onResume
            // checks before requesting a new token.
            PreferencesUtil.put(MainActivity.this, "APPTOKEN", "APPTOKEN", mTokenBean.getData().getToken());
        }


        // String results are parsed as JSON; data.groupid picks the flow and is also saved as
        // identity.
        if (object instanceof String) {
            try {
                String jsonStr = (String) object;
                KLog.i("jsonStr", jsonStr);
                JSONObject jsonObject = new JSONObject(jsonStr);
                // If data is absent, optJSONObject yields null and the next line throws a
                // NullPointerException, which the JSONException catch does not handle.
                JSONObject data = jsonObject.optJSONObject("data");
                String mGroupId = data.optString("groupid");
                PreferencesUtil.put(mContext, "identity", mGroupId);
                // Group "1" opens AuthenticationActivity and records Attest as "-1".
                if (mGroupId.equals("1")) {
                    gotoActivity(AuthenticationActivity.class);
                    PreferencesUtil.put(mContext, "Attest", "-1");
                }
                // Group "4" reads is_attest from MemberPoor and group "2" reads it from
                // MemberInfo. In both, "0" shows a pending-review notice, "1" opens HelperActivity
                // and any other value only saves Attest.
                if (mGroupId.equals("4")) {
                    JSONObject poor = data.optJSONObject("MemberPoor");
                    String attest = poor.optString("is_attest");
                    PreferencesUtil.put(mContext, "Attest", attest);
                    if (attest.equals("0")) {
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("温馨提示")
                                .setContentText("认证正在审核，请耐心等待！")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    if (attest.equals("1")) {
                        gotoActivity(HelperActivity.class);
                    }

                }
                if (mGroupId.equals("2")) {
                    JSONObject info = data.optJSONObject("MemberInfo");
                    String attest = info.optString("is_attest");
                    PreferencesUtil.put(mContext, "Attest", attest);
                    if (attest.equals("0")) {
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("温馨提示")
                                .setContentText("认证正在审核，请耐心等待！")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    if (attest.equals("1")) {
                        gotoActivity(HelperActivity.class);
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Results delivered together with an item class are ignored.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    /**
     * Time of the last back press that showed the exit prompt; at 0 the first press always
     * prompts.
     */
    long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Example: presses at 5000 ms and 6500 ms differ by 1500, which is not above 2000, so
            // the second press closes every activity. A press at 8000 ms instead shows the prompt
            // again and moves firstTime to 8000.
            if (secondTime - firstTime > 2000) {
                Toast.show(MainActivity.this, "再按一次退出程序");
                firstTime = secondTime;
                return true;
            }
            // After finishAllActivity, control still falls through to super.onKeyUp.
            AppManager.getAppManager().finishAllActivity();
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate, so AppManager stops tracking this activity.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
