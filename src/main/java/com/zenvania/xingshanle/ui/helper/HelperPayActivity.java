/*
 * Shows a payment screen with four payment options. A tap on any option reaches onClick, which
 * shows a Toast naming the chosen method. onActivityCreate sets the layout and title, and when
 * mIntent is set it reads the "id" extra into mTaksID and shows it in a Toast.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Context;
import android.content.Intent;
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

public class HelperPayActivity extends BaseActivity implements ILoadPVListener {

    /*微信支付*/
    @InjectView(R.id.id_weixin_pay_lin)
    LinearLayout mWeixinPayLin;
    //支付宝支付
    @InjectView(R.id.id_ali_pay_lin)
    LinearLayout mAliPayLin;
    //银联支付
    @InjectView(R.id.id_yl_pay_lin)
    LinearLayout mYlPayLin;
    //余额
    @InjectView(R.id.id_balance_tv)
    TextView mBalanceTv;

    @InjectView(R.id.id_wallet_pay_lin)
    LinearLayout mWalletPayLin;
    /**
     * Used as the Context for the payment toasts.
     */
    private HelperPayActivity mActivity = this;
    private Context mContext;
    private Intent mIntent;
    /**
     * Holds the "id" extra, or 0 when the extra is absent.
     */
    private int mTaksID;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_helper_pay);
        setTitle("支付");
        mContext = this;
        //获取传过来的数据
        if (mIntent != null) {
            mTaksID = mIntent.getIntExtra("id", 0);
            Toast.makeText(mContext, "" + mTaksID, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onLoadComplete(Object object) {

    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    /**
     * The ids listed here match the four cases of the switch. A view with any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.id_weixin_pay_lin, R.id.id_ali_pay_lin, R.id.id_yl_pay_lin, R.id.id_wallet_pay_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_weixin_pay_lin:
                Toast.makeText(mActivity, "微信支付", Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_ali_pay_lin:
                Toast.makeText(mActivity, "支付宝支付", Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_yl_pay_lin:
                Toast.makeText(mActivity, "银联支付", Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_wallet_pay_lin:
                Toast.makeText(mActivity, "余额支付", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
