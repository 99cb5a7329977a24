/*
 * A CountDownTimer bound to one button, which keeps the button's original text to restore when the
 * count ends; start() must be called to begin.
 */
package com.zenvania.xingshanle.ui.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字
 */
public class TimeCountUtil extends CountDownTimer {

    private TextView mButton;
    private CharSequence mText;

    public TimeCountUtil(Activity act, long millisInFuture, long interval, TextView button) {
        super(millisInFuture, interval);
        mButton = button;
        mText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        // Seconds are truncated, so 59999 ms left shows 59.
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText(mText);
        mButton.setEnabled(true);
    }
}
