/*
 * Shows a payment-method screen. On creation it sets the layout and title and keeps any "data"
 * string passed in the launching intent's extras. Tapping one of the four payment rows shows a
 * short toast naming that method, chosen by view id in onClick. Views and click routing come from
 * the ButterKnife annotations below, and both ILoadPVListener callbacks do nothing.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.ui.common.BaseActivity;

import xingshanle.juai.com.xingshanle.R;

public class MallPayActivity extends BaseActivity implements ILoadPVListener{

    private MallPayActivity mActivity=this;
    private Context mContext;
    /**
     * Holds the "data" extra, and stays null when the activity is started without extras.
     */
    private String mData;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_pay);
        setTitle("支付方式");
        mContext=this;
        Bundle b=getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the check keeps getString
        // from being called on null.
        if (b!=null){
            mData=b.getString("data");
        }
    }

    @Override
    public void onLoadComplete(Object object) {

    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @InjectView(R.id.id_weixin_pay_lin)
    LinearLayout mWeixinPayLin;
    @InjectView(R.id.id_ali_pay_lin)
    LinearLayout mAliPayLin;
    @InjectView(R.id.id_yl_pay_lin)
    LinearLayout mYlPayLin;
    @InjectView(R.id.id_balance_tv)
    TextView mBalanceTv;
    @InjectView(R.id.id_wallet_pay_lin)
    LinearLayout mWalletPayLin;


    /**
     * These four ids must match the rows the injector wires to onClick, or a row's tap would never
     * reach this method.
     */
    @OnClick({R.id.id_weixin_pay_lin, R.id.id_ali_pay_lin, R.id.id_yl_pay_lin, R.id.id_wallet_pay_lin})
    public void onClick(View view) {
        // Only the four payment-row ids have cases, so a click from any other view falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.id_weixin_pay_lin:
                Toast.makeText(mActivity,"微信支付",Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_ali_pay_lin:
                Toast.makeText(mActivity,"支付宝支付",Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_yl_pay_lin:
                Toast.makeText(mActivity,"银联支付",Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_wallet_pay_lin:
                Toast.makeText(mActivity,"余额支付",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
