// Stands in for BottomView (com.tandong.bottomview.view): a dialog at the bottom of the screen holding the inflated layout.
package com.tandong.bottomview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomView {
    private final Context mContext;
    private final int mTheme;
    private final View mView;
    private int mAnimation;
    private Dialog mDialog;

    public BottomView(Context context, int theme, int layout) {
        mContext = context;
        mTheme = theme;
        mView = LayoutInflater.from(context).inflate(layout, null);
    }

    public View getView() {
        return mView;
    }

    public void setAnimation(int style) {
        mAnimation = style;
    }

    public void showBottomView(boolean canceledOnTouchOutside) {
        mDialog = new Dialog(mContext, mTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.setContentView(mView);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(mAnimation);
        mDialog.show();
    }

    public void dismissBottomView() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
