// Stands in for AndroidPicker's OptionPicker (cn.qqtheme.framework.picker): a bottom dialog with one NumberPicker over the options, 取消 and 确定.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class OptionPicker {
    private final Activity mActivity;
    private final String[] mOptions;
    private int mSelectedIndex;
    private int mAnimationStyle;
    private OnOptionPickListener mListener;

    public OptionPicker(Activity activity, String[] options) {
        mActivity = activity;
        mOptions = options;
    }

    // NumberPicker always shows one row above and one below the selected one.
    public void setOffset(int offset) {
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    // NumberPicker keeps its own text size.
    public void setTextSize(int size) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    public void setAnimationStyle(int style) {
        mAnimationStyle = style;
    }

    public void show() {
        final Dialog dialog = new Dialog(mActivity);
        final NumberPicker picker = new NumberPicker(mActivity);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(mOptions.length - 1);
        picker.setDisplayedValues(mOptions);
        picker.setValue(mSelectedIndex);
        picker.setWrapSelectorWheel(false);
        TextView cancel = button("取消");
        TextView sure = button("确定");
        cancel.setOnClickListener(v -> dialog.dismiss());
        sure.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onOptionPicked(mOptions[picker.getValue()]);
            }
        });
        LinearLayout bar = new LinearLayout(mActivity);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(picker);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(mAnimationStyle);
        dialog.show();
    }

    private TextView button(String text) {
        TextView view = new TextView(mActivity);
        int padding = (int) (12 * mActivity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
