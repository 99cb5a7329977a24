/*
 * Shows the order confirmation screen for the goods passed in the "ids" extra and submits the
 * order. onActivityCreate hides the content and asks MallModel for billing data. onLoadComplete
 * handles each result type: billing fills the goods and address fields and records mAddressId and
 * mIds, and an address lookup, run from onResume once mAddressId is set, replaces the address
 * fields. A submit result, an error or a billing status of 404 shows a dialog that closes the
 * screen on confirm. The commit button sends mAddressId and mIds through MallModel.receive.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.index.UserDefaultAddressBean;
import com.zenvania.xingshanle.bean.manage.BillingBean;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.model.mall.MallModel;
import com.zenvania.xingshanle.ui.common.AppManager;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import xingshanle.juai.com.xingshanle.R;

public class MallOrderConfirmActivity extends BaseActivity implements ILoadPVListener {
    private Context mContext;
    private UserModel userModel;
    private String mIds = "";
    private Bundle mBundle = null;
    private MallModel mallModel = null;
    /**
     * Stays empty until billing or an address lookup supplies an id; onResume uses the empty value
     * to skip the lookup.
     */
    private String mAddressId = "";
    UserDefaultAddressBean mDefaultAddressInfo;
    /**
     * The billing loop sets this to each address in turn, so it ends as the last address in the
     * list whatever its status; the commit button submits only once it is non-null.
     */
    BillingBean.DataBean.GoodsaddrBean goodsaddrBean = null;

    @InjectView(R.id.tv_rename)
    TextView mTvRename;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_foramt)
    TextView mTvForamt;
    @InjectView(R.id.doing_price)
    TextView mTvdoingPrice;
    @InjectView(R.id.discount_price)
    TextView mTvdiscountPrice;
    @InjectView(R.id.tv_address)
    TextView mTvAddress;
    @InjectView(R.id.imgv_icon)
    ImageView mImgvIcon;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_confirm);
        setTitle("订单详情");
        // The content stays hidden until a billing result other than 404 arrives, so a start with
        // no extras or a 404 never shows it.
        mViewGroup.setVisibility(View.INVISIBLE);
        mContext = this;
        mallModel = new MallModel(mContext, this);
        userModel = new UserModel(mContext, this);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            String mGdId = mBundle.getString("ids");
            mallModel.billing(mGdId.toString());//结算
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is skipped until billing has set mAddressId. After that, every resume fetches the
        // default address (the one picked in the address list) for the fields and the order.
        if (!mAddressId.equals("")) {
            userModel.getAddr(mAddressId);
        }

    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof BillingBean) {
            BillingBean mBillingBean = (BillingBean) object;

            // A 404 status carries its reason in getInfo; the dialog shows it, and confirming
            // closes the screen without filling any field.
            if (mBillingBean.getStatus() == 404) {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("提示信息")
                        .setContentText(mBillingBean.getInfo())
                        .setConfirmText("确定")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                finish();
                            }
                        }).show();

            } else {
                mViewGroup.setVisibility(View.VISIBLE);

                if (StringUtil.isObjectNotNull(mBillingBean.getData()) && StringUtil.isListNotEmpty(mBillingBean.getData().getGoodsaddr())) {
                    // Every address with status "1" overwrites the fields and mAddressId, so when
                    // several match the last one wins; when none match, the fields stay empty and
                    // mAddressId keeps its value.
                    for (int i = 0; i < mBillingBean.getData().getGoodsaddr().size(); i++) {
                        goodsaddrBean = mBillingBean.getData().getGoodsaddr().get(i);
                        if (goodsaddrBean.getStatus().equals("1")) {
                            mTvRename.setText("收货人：" + goodsaddrBean.getRealname());
                            mTvAddress.setText("收货地址：" + goodsaddrBean.getAddress());
                            mAddressId = goodsaddrBean.getId();
                            mTvPhone.setText(goodsaddrBean.getTel());
                        }
                    }
                    // The goods fields are filled only inside this check, so a billing result with
                    // no address list shows no goods either and leaves mIds empty.
                    BillingBean.DataBean.GoodsBean mGoodsBean = mBillingBean.getData().getGoods();
                    mIds = mBillingBean.getData().getGoods().getId();
                    mTvTitle.setText(mGoodsBean.getTitle());
                    mTvForamt.setText(mGoodsBean.getFormats_json());
                    mTvdoingPrice.setText(String.format(getString(R.string.mall_money), mGoodsBean.getPrice()));
                    mTvdiscountPrice.setText(String.format(getString(R.string.mall_money), mGoodsBean.getDiscount_price()));
                    Picasso.with(mContext).load("http://imgcache.shop.example" + mGoodsBean.getCover_path()).error(R.mipmap.ic_default).placeholder(R.mipmap.ic_default).into(mImgvIcon);
                }
            }
        }

        if (object instanceof HttpErrorModel) {
            final HttpErrorModel errorModel = (HttpErrorModel) object;


            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提示信息")
                    .setContentText(errorModel.getInfo())
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            finish();
                        }
                    }).show();
        }

        if (object instanceof HttpSuccessModel) {
            new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("提示信息")
                    .setContentText("订单提交成功！")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            finish();
                        }
                    }).show();
        }

        if (object instanceof UserDefaultAddressBean) { //收货地址
            mDefaultAddressInfo = (UserDefaultAddressBean) object;
            // A lookup with no data sends the user to the address list and closes this screen
            // through AppManager; otherwise the returned address replaces the billing one and
            // becomes the id sent on commit.
            if (mDefaultAddressInfo.getData() != null) {
                mTvRename.setText("收货人：" + mDefaultAddressInfo.getData().getRealname());
                mTvAddress.setText("收货地址：" + mDefaultAddressInfo.getData().getAddress());
                mTvPhone.setText(mDefaultAddressInfo.getData().getTel());
                mAddressId = mDefaultAddressInfo.getData().getId();
            } else {
                gotoActivity(MallAddressListActivity.class);
                AppManager.getAppManager().finishActivity();
            }


        }

    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @OnClick({R.id.layout_address, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            // The address area opens the address list; returning to this screen runs onResume,
            // which fetches the address again for mAddressId.
            case R.id.layout_address:
                gotoActivity(MallAddressListActivity.class);
                break;
            case R.id.commit:

                // Commit does nothing until billing has returned at least one address, since only
                // then is goodsaddrBean set.
                if (StringUtil.isObjectNotNull(goodsaddrBean)) {
                    mallModel.receive(mAddressId, mIds);
                }

                break;
        }
    }
}
