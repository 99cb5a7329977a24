/*
 * A title-less dialog whose setters fill a fixed layout and return the dialog for chaining. The
 * alert type picks a symbol and color for the type label, or hides it. Both buttons share one
 * click handler that hands the dialog to the matching listener.
 */
package com.zenvania.xingshanle.ui.widget.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import xingshanle.juai.com.xingshanle.R;

/**
 * 提示对话框：类型图标、标题、内容、确定按钮，设置了取消文字时才有取消按钮；
 * 按钮没有设置监听时点击即关闭
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * Any value outside ERROR, SUCCESS and WARNING, this one included, hides the type label.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    private TextView mTitleText;
    private TextView mContentText;
    private Button mConfirmButton;
    private Button mCancelButton;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Window features have to be requested before the content view is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_sweet_alert_dialog);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mContentText = (TextView) findViewById(R.id.content_text);
        mConfirmButton = (Button) findViewById(R.id.confirm_button);
        mCancelButton = (Button) findViewById(R.id.cancel_button);
        // The dialog itself handles both buttons; onClick tells them apart.
        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
        TextView typeText = (TextView) findViewById(R.id.type_text);
        if (alertType == ERROR_TYPE) {
            typeText.setText("✕");
            typeText.setTextColor(context.getResources().getColor(R.color.common_error));
        } else if (alertType == SUCCESS_TYPE) {
            typeText.setText("✓");
            typeText.setTextColor(context.getResources().getColor(R.color.common_success));
        } else if (alertType == WARNING_TYPE) {
            typeText.setText("!");
            typeText.setTextColor(context.getResources().getColor(R.color.common_warning));
        } else {
            typeText.setVisibility(View.GONE);
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentText.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelButton.setText(text);
        // This is the only place the cancel button is made visible.
        mCancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel.
        OnSweetClickListener listener = v == mConfirmButton ? mConfirmClickListener : mCancelClickListener;
        if (listener != null) {
            // With a listener set, the dialog stays open; the listener has to dismiss it if it
            // should close.
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    /**
     * Receives the dialog so one listener can close or update it.
     */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
