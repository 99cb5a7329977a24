/*
 * Screen for creating or editing a shipping address. The "type" extra picks the mode, and in edit
 * mode the stored record is requested so onLoadComplete can fill the fields and region ids.
 * Tapping the region row opens a picker whose result, handled in onActivityResult, sets the
 * province, city and area ids and the region label. Save checks the five fields in order, then
 * sends the ids and the uid from preferences to UserModel's newAddr or editAddr. A success reply
 * ends the screen, and the one-argument callback also reopens the address list.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.index.UserAddressListBean;
import com.zenvania.xingshanle.bean.mall.MallAddressInfoBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.AppManager;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import xingshanle.juai.com.xingshanle.R;

public class AddAddressAcitivity extends BaseActivity implements ILoadPVListener {

    private UserModel mUserModel;
    /**
     * Mode read from the "type" extra: "1" creates a new address, "2" edits the one passed as
     * "addr".
     */
    private String mType = "";

    private Context mContext;

    @InjectView(R.id.ed_name)
    EditText mEdName;
    @InjectView(R.id.ed_phone)
    EditText mEdPhone;
    @InjectView(R.id.tv_address)
    TextView mTvAddress;
    @InjectView(R.id.detail_addr)
    EditText mEdDetailAddr;
    @InjectView(R.id.ed_zip_code)
    EditText mEditZipCode;


    /**
     * Region ids start empty and are filled by the loaded address (edit mode) and by the area
     * picker result; save sends them as they stand.
     */
    private String mProviceId = "";
    private String mProviceName = "";
    private String mCityName = "";
    private String mCityId = "";
    private String mAreaName = "";
    private String mAreaId = "";
    private String mTownName = "";
    private String mTownId = "";

    /**
     * Snapshot of the form, taken by the save click after each field passes its empty check.
     */
    private String mRealname;
    private String mTel;
    private String mAddress;
    private String mDetailAddr;
    private String mZipCode;

    /**
     * Address passed in for editing; its id drives both the initial load and the edit request.
     */
    private UserAddressListBean.DataBean mInfo;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
        setTitle("添加新地址");
        mContext = this;
        mUserModel = new UserModel(this, this);

        // Requires extras with a non-null "type"; a missing bundle or key fails here.
        Bundle bundle = this.getIntent().getExtras();
        mType = bundle.getString("type");
        if (mType.equals("2")) {
            //获取传递过来的数据
            mInfo = (UserAddressListBean.DataBean) bundle.getSerializable("addr");

            // Asks for the stored record; onLoadComplete fills the form when a MallAddressInfoBean
            // arrives.
            mUserModel.Addr(mInfo.getId());
        }
    }


    @OnClick({R.id.layout_address, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layout_address:
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                // Request code 1000 is the one onActivityResult accepts, together with result code
                // 1001 from the picker.
                gotoActivityForResult(bundle, AreaListActivity.class, 1000);
                break;
            case R.id.save:

                // Fields are checked top to bottom, and the first empty one shows its toast and
                // stops the save; only name and phone are trimmed.
                mRealname = mEdName.getText().toString().trim();
                if (StringUtil.isEmpty(mRealname)) {
                    Toast.show(this, "请填写收货人姓名");
                    return;
                }
                mTel = mEdPhone.getText().toString().trim();
                if (StringUtil.isEmpty(mTel)) {
                    Toast.show(this, "请填写手机号码");
                    return;
                }
                // The region label is set only by the picker or the loaded record, so an empty
                // label means no region was chosen.
                mAddress = mTvAddress.getText().toString();
                if (StringUtil.isEmpty(mAddress)) {
                    Toast.show(this, "请选择所在区域");
                    return;
                }
                mDetailAddr = mEdDetailAddr.getText().toString();
                if (StringUtil.isEmpty(mDetailAddr)) {
                    Toast.show(this, "请填写详细地址");
                    return;
                }
                mZipCode = mEditZipCode.getText().toString();
                if (StringUtil.isEmpty(mZipCode)) {
                    Toast.show(this, "请填写邮编");
                    return;
                }
                //判断是新建还是编辑
                if (mType.equals("1")) {//新建
                    //从preferences里获取uid
                    String uid = (String) PreferencesUtil.get(mContext, "uid", "");
                    // Sends the region ids, not the names; the town id set by a depth-3 pick is
                    // not included.
                    mUserModel.newAddr(mRealname, mTel, mProviceId, mCityId, mAreaId, mZipCode, mDetailAddr, uid);
                } else {//编辑
                    String uid = (String) PreferencesUtil.get(mContext, "uid", "");
                    // Same fields as when creating, plus the edited record's id.
                    mUserModel.editAddr(mRealname, mTel, mProviceId, mCityId, mAreaId, mZipCode, mDetailAddr, uid, mInfo.getId());
                }
                break;
        }
    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof MallAddressInfoBean) {
            MallAddressInfoBean bean=(MallAddressInfoBean)object;
           // Fills the form from the loaded record and keeps its province, city and area ids, so a
           // save with no new pick sends them again.
           mEdName.setText(bean.getData().getRealname().toString());
            mEdPhone.setText(bean.getData().getTel().toString());
            mEdDetailAddr.setText(bean.getData().getAddress().toString());
            mEditZipCode.setText(bean.getData().getZip_code().toString());

            String allAddr=bean.getData().getDetail_addr().toString();
            String addr=bean.getData().getAddress().toString();
            // The label is the full address with the street part removed, e.g. a full "A B C D5"
            // and a street "D5" give "A B C ".
            mTvAddress.setText(allAddr.replace(addr,""));
            mProviceId = bean.getData().getProvince_id();
            mCityId = bean.getData().getCity_id();
            mAreaId = bean.getData().getArea_id();


        }else if (object instanceof HttpSuccessModel) {

            // Closes any open address list, starts a fresh one so it shows the change, then closes
            // this form.
            AppManager.getAppManager().finishActivity(MallAddressListActivity.class);
            gotoActivity(MallAddressListActivity.class);
            finish();
        }
    }


    //获取选择后返回的值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker's "type" is the depth reached: "0" province, "1" city, "2" area, "3" town;
        // each deeper level sets the shallower ids too, and a shallower one clears the deeper ids.
        if (data != null && requestCode == 1000 & resultCode == 1001) {
            // This local mType hides the field: it is the depth the picker reached, not this
            // screen's create/edit mode.
            String mType = data.getStringExtra("type");
            if (mType.equals("0")) {

                mProviceId = data.getStringExtra("ProviceId");
                mProviceName = data.getStringExtra("ProviceName");
                // Clearing the deeper ids keeps a stale city or area from being saved with a new
                // province.
                mCityId = "";
                mAreaId = "";

                mTvAddress.setText(mProviceName);
            }
            if (mType.equals("1")) {
                mProviceId = data.getStringExtra("ProviceId");
                mProviceName = data.getStringExtra("ProviceName");
                mCityId = data.getStringExtra("CityId");
                mCityName = data.getStringExtra("CityName");
                mAreaId = "";

                mTvAddress.setText(mProviceName + "-" + mCityName);
            }
            if (mType.equals("2")) {
                mProviceId = data.getStringExtra("ProviceId");
                mProviceName = data.getStringExtra("ProviceName");
                mCityId = data.getStringExtra("CityId");
                mCityName = data.getStringExtra("CityName");
                mAreaId = data.getStringExtra("AreaId");
                mAreaName = data.getStringExtra("AreaName");

                mTvAddress.setText(mProviceName + " " + mCityName + " " + mAreaName);
            }
            if (mType.equals("3")) {
                mProviceId = data.getStringExtra("ProviceId");
                mProviceName = data.getStringExtra("ProviceName");
                mCityId = data.getStringExtra("CityId");
                mCityName = data.getStringExtra("CityName");
                mAreaId = data.getStringExtra("AreaId");
                mAreaName = data.getStringExtra("AreaName");
                mTownId = data.getStringExtra("TownId");
                // A town pick updates the ids and names but leaves the region label as it was.
                mTownName = data.getStringExtra("TownName");
            }
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {
        // This overload reacts only to success, showing a toast and closing the form without
        // reopening the address list.
        if (object instanceof HttpSuccessModel) {
            Toast.show(this, "操作成功！");
            finish();
        }
    }
}
