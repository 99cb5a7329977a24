/*
 * Collects a donation amount, a donor name and three radio-group choices, confirms them in a
 * dialog, then asks DonationModel to place an order, which reports back through onLoadComplete
 * with a PayInfoBean. That bean is turned into a quoted key=value order string, signed, and handed
 * to the Alipay SDK's PayTask on a background thread. The blocking pay call posts its result
 * string to mHandler, which runs on the main thread and shows a success, pending or failure
 * dialog. The codes mStyle, mType and mIsShow are shared between the click handler and the confirm
 * callback.
 */
package com.zenvania.xingshanle.ui.shopcar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zenvania.xingshanle.AliPay.PayResult;
import com.zenvania.xingshanle.AliPay.SignUtils;
import com.zenvania.xingshanle.bean.mine.PayInfoBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.Donation.DonationModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import xingshanle.juai.com.xingshanle.R;

public class DonationActivity extends BaseActivity implements ILoadPVListener {
    /**
     * Created in onActivityCreate with this activity as the listener, so order results arrive in
     * onLoadComplete.
     */
    private DonationModel model = null;
    private Context mContext = null;

    /**
     * These codes keep their last value across clicks: a group with no checked button leaves the
     * previous code, or the initial "1", in place.
     */
    private String mStyle = "1";
    private String mType = "1";
    private String mIsShow = "1";

    @InjectView(R.id.edit_amount)
    EditText mEditAmount;
    @InjectView(R.id.edit_name)
    EditText mEditName;
    @InjectView(R.id.rg_style)
    RadioGroup mRgStyle;
    @InjectView(R.id.rg_type)
    RadioGroup mRgType;
    @InjectView(R.id.rg_isshow)
    RadioGroup mRgIsShow;


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_donation);
        setTitle("爱心捐赠");
        model = new DonationModel(this, this);
        mContext = this;
    }

    /**
     * Checks the amount first, then the name when the shown option is chosen, and returns after a
     * toast on the first failure, so no dialog appears and no order is sent.
     */
    @OnClick(R.id.btn_donation)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_donation:
                final String mAmount = mEditAmount.getText().toString().trim();
                if (StringUtil.isEmpty(mAmount)) {
                    Toast.show(mContext, "捐赠额不能为空！");
                    return;
                }
                try {
                    // Any number parseDouble accepts is allowed: "0.5" stops with the minimum
                    // toast, "1" and "1e2" continue, and "abc" ends in the catch below.
                    if (Double.parseDouble(mAmount) < 1) {
                        Toast.show(mContext, "捐赠金额不能少于一元");
                        return;
                    }
                } catch (NumberFormatException e) {
                    Toast.show(mContext, "捐赠金额格式不正确！");
                    return;
                }
                final String mUserName = mEditName.getText().toString().trim();

                // Children are read by position and cast to RadioButton, so the layout's child
                // order decides the code: child 0 gives "alipay", child 1 gives "1".
                RadioButton rb_style_child1 = (RadioButton) mRgStyle.getChildAt(0);
                if (rb_style_child1.isChecked()) {
                    mStyle = "alipay";
                }
                RadioButton rb_style_child2 = (RadioButton) mRgStyle.getChildAt(1);
                if (rb_style_child2.isChecked()) {
                    mStyle = "1";
                }

                // Children 0, 1 and 2 map to type codes "1", "2" and "3".
                RadioButton rb_type_child1 = (RadioButton) mRgType.getChildAt(0);
                if (rb_type_child1.isChecked()) {
                    mType = "1";
                }
                RadioButton rb_type_child2 = (RadioButton) mRgType.getChildAt(1);
                if (rb_type_child2.isChecked()) {
                    mType = "2";
                }
                RadioButton rb_type_child3 = (RadioButton) mRgType.getChildAt(2);
                if (rb_type_child3.isChecked()) {
                    mType = "3";
                }


                // Child 0 sets the flag to "0"; child 1 sets "1" but first needs a non-empty name,
                // because DonationFragment shows the nickname for any flag other than "0".
                RadioButton rb_isShow_child1 = (RadioButton) mRgIsShow.getChildAt(0);
                if (rb_isShow_child1.isChecked()) {
                    mIsShow = "0";
                }
                RadioButton rb_isShow_child2 = (RadioButton) mRgIsShow.getChildAt(1);
                if (rb_isShow_child2.isChecked()) {
                    if (StringUtil.isEmpty(mUserName)) {
                        Toast.show(mContext, "请填写捐赠人或机构！");
                        return;
                    }
                    mIsShow = "1";
                }

                // Nothing is sent until the user confirms; cancelling only closes the dialog and
                // leaves the chosen codes in the fields.
                new SweetAlertDialog(this)
                        .setTitleText("爱心捐赠")
                        .setContentText(mUserName + "捐赠金额" + mAmount + "元")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // The fourth argument is the literal "1" whatever was selected;
                                // the reply comes back asynchronously through onLoadComplete.
                                model.donationOrder(mContext,
                                        mAmount,
                                        mType,
                                        "1",
                                        mStyle,
                                        mIsShow,
                                        mUserName);
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onLoadComplete(Object object) {
        // Other reply types are ignored, so no payment starts for them.
        if (object instanceof PayInfoBean) {
            PayInfoBean mInfoBean = (PayInfoBean) object;
            PayInfoBean.DataBean mBean = mInfoBean.getData();
            String orderInfo = getOrderInfo(mBean.getSubject(),
                    mBean.getPartner(),
                    mBean.getSeller_id(),
                    mBean.getOut_trade_no(),
                    mBean.getNotify_url(),
                    mBean.getService(),
                    mBean.getBody(),
                    mBean.getTotal_fee());

            // The signature covers orderInfo exactly as built, so the text appended below must be
            // the same text that was signed.
            String sign = SignUtils.sign(orderInfo, mBean.getPrivate_key_path());
            try {
                // If UTF-8 is reported unsupported, the unencoded signature is kept and the
                // payment still starts.
                sign = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // An order string ending in return_url="m.alipay.com" becomes
            // ...&return_url="m.alipay.com"&sign="..."&sign_type="RSA".
            final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
            tradeAlipay(payInfo);
        }

    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    /**
     * Wraps every value in double quotes except service, which is appended bare; price is the int
     * total_fee from the bean, written in decimal. The last four pairs are fixed: payment_type
     * "1", charset utf-8, it_b_pay "30m" and return_url.
     */
    private String getOrderInfo(String subject, String partner, String seller_id, String out_trade_no, String notify_url, String service, String body, int price) {
        String orderInfo = "partner=" + "\"" + partner + "\"";
        orderInfo += "&seller_id=" + "\"" + seller_id + "\"";
        orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";
        orderInfo += "&subject=" + "\"" + subject + "\"";
        orderInfo += "&body=" + "\"" + body + "\"";
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";
        orderInfo += "&service=" + service;
        orderInfo += "&payment_type=" + "\"1\"";
        orderInfo += "&_input_charset=" + "\"utf-8\"";
        orderInfo += "&it_b_pay=" + "\"30m\"";
        orderInfo += "&return_url=" + "\"m.alipay.com\"";
        return orderInfo;
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * can show dialogs even though the message is sent from payThread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay, which PayResult parses to
                    // expose the status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为=9000单独展示
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only the success dialog finishes the activity, and only after the user
                        // confirms; the pending and failure dialogs leave the form open for
                        // another try.
                        new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("爱心捐赠")
                                .setContentText("捐赠成功，感谢您的参与！")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        finish();
                                    }
                                })
                                .show();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("支付结果确认中！")
                                    .show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("捐赠失败，请重新操作！")
                                    .show();
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };

    /**
     * 获取签名方式
     */
    private String getSignType() {
        return "sign_type=" + "\"RSA\"";
    }

    /**
     * Takes the fully signed string; the try covers creating and starting the thread, not anything
     * thrown inside run.
     */
    public void tradeAlipay(final String orderInfo) {

        try {
            Thread payThread = new Thread() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(DonationActivity.this);
                    // pay blocks until the payment flow returns, which is why it runs on this
                    // thread and not in the caller.
                    String result = alipay.pay(orderInfo, false);
                    // The result travels as msg.obj under SDK_PAY_FLAG so the handler can pick it
                    // out by msg.what.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            payThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
