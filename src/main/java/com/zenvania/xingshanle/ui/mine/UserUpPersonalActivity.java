/*
 * Edits the user's profile: nickname and sex come from saved preferences, while family name,
 * marriage and education arrive from a user-info request answered as a JSON string. Submitting
 * sends all fields with the saved id and avatar through UserModel, and a success reply stores the
 * chosen sex and closes the screen.
 */
package com.zenvania.xingshanle.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zenvania.xingshanle.bean.mall.MallAddSuccessBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xingshanle.juai.com.xingshanle.R;

/**
 * 修改个人资料，提交后由UserModel保存新的昵称和头像
 */
public class UserUpPersonalActivity extends BaseActivity implements ILoadPVListener, View.OnClickListener {

    private EditText mNickname;
    private RadioGroup mSex;
    private EditText mFamilyName;
    private EditText mMarriage;
    private EditText mEducation;

    private UserModel mPresenter;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_up_personal);
        setTitle("修改资料");
        mPresenter = new UserModel(this, this);
        mNickname = (EditText) findViewById(R.id.up_nickname);
        mSex = (RadioGroup) findViewById(R.id.up_sex);
        mFamilyName = (EditText) findViewById(R.id.up_family_name);
        mMarriage = (EditText) findViewById(R.id.up_marriage);
        mEducation = (EditText) findViewById(R.id.up_education);
        mNickname.setText((String) PreferencesUtil.get(this, "nickname", ""));
        // A saved sex of "2" checks the woman button; any other value, including the empty
        // default, checks man.
        mSex.check("2".equals(PreferencesUtil.get(this, "sex", "")) ? R.id.up_sex_woman : R.id.up_sex_man);
        findViewById(R.id.id_sub_btn).setOnClickListener(this);
        // 其余资料从member/info的回复填入，保存时原样提交
        mPresenter.getUserInfo();
    }

    @Override
    public void onClick(View view) {
        String nickname = mNickname.getText().toString().trim();
        // The value is already trimmed, so a name of only spaces is rejected too.
        if (nickname.equals("")) {
            Toast.show(mContext, "昵称不能为空！");
            return;
        }
        String sex = mSex.getCheckedRadioButtonId() == R.id.up_sex_woman ? "2" : "1";
        // Arguments go in this order: nickname, sex, marriage, education, family name, saved user
        // id and saved avatar, which is resent unchanged.
        mPresenter.complete(nickname, sex, mMarriage.getText().toString().trim(), mEducation.getText().toString().trim(),
                mFamilyName.getText().toString().trim(), (String) PreferencesUtil.get(this, "id", ""),
                (String) PreferencesUtil.get(this, "headicon", ""));
    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof MallAddSuccessBean) {
            // Sex is recomputed from the radio group with the same 1/2 mapping as onClick, so it
            // matches what was sent.
            PreferencesUtil.put(mContext, "sex", mSex.getCheckedRadioButtonId() == R.id.up_sex_woman ? "2" : "1");
            Toast.show(mContext, "修改资料成功！");
            finish();
        } else if (object instanceof String) {
            try {
                JSONObject data = new JSONObject((String) object).getJSONObject("data");
                // optString gives an empty string for a missing key, so an absent field clears its
                // text box.
                mFamilyName.setText(data.optString("family_name"));
                mMarriage.setText(data.optString("marriage"));
                mEducation.setText(data.optString("education"));
            } catch (JSONException e) {
                // A reply without a data object or with bad JSON is only logged, leaving the
                // fields as they were.
                e.printStackTrace();
            }
        } else if (object instanceof HttpErrorModel) {
            Toast.show(mContext, ((HttpErrorModel) object).getInfo());
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemsClass) {

    }
}
