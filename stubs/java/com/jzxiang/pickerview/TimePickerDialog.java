// Stands in for the pickerview TimePickerDialog (com.jzxiang.pickerview): a bottom dialog with year, month, day, hour and minute pickers that reports the picked time on sure.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int YEARS = 10;
    private Builder mBuilder;
    private NumberPicker mYear, mMonth, mDay, mHour, mMinute;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mBuilder.mMinMillseconds);
        int minYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(Math.max(mBuilder.mCurrentMillseconds, mBuilder.mMinMillseconds));
        int year = calendar.get(Calendar.YEAR);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mBuilder.mThemeColor);
        TextView cancel = text(context, mBuilder.mCancelString, Color.WHITE);
        TextView title = text(context, mBuilder.mTitleString, Color.WHITE);
        TextView sure = text(context, mBuilder.mSureString, Color.WHITE);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mYear = wheel(context, wheels, minYear, year + YEARS, year, mBuilder.mYearText);
        // All months, days, hours and minutes are offered even in the minimum's year and month,
        // unlike the library, whose wheels stop at the minimum; here only sure raises an earlier
        // pick.
        mMonth = wheel(context, wheels, 1, 12, calendar.get(Calendar.MONTH) + 1, mBuilder.mMonthText);
        mDay = wheel(context, wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), mBuilder.mDayText);
        mHour = wheel(context, wheels, 0, 23, calendar.get(Calendar.HOUR_OF_DAY), mBuilder.mHourText);
        mMinute = wheel(context, wheels, 0, 59, calendar.get(Calendar.MINUTE), mBuilder.mMinuteText);
        NumberPicker.OnValueChangeListener monthChanged = (picker, oldVal, newVal) -> {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
            mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            mDay.setWrapSelectorWheel(mBuilder.mCyclic);
        };
        mYear.setOnValueChangedListener(monthChanged);
        mMonth.setOnValueChangedListener(monthChanged);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(), mHour.getValue(), mMinute.getValue());
            // Nothing earlier than the minimum is handed out.
            long millseconds = Math.max(picked.getTimeInMillis(), mBuilder.mMinMillseconds);
            if (mBuilder.mCallBack != null) {
                mBuilder.mCallBack.onDateSet(this, millseconds);
            }
            dismiss();
        });
        return dialog;
    }

    private TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout wheels, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mBuilder.mCyclic);
        TextView label = text(context, unit, mBuilder.mSelectorColor);
        label.setPadding(0, 0, 0, 0);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.mTextSize);
        wheels.addView(picker);
        wheels.addView(label);
        return picker;
    }

    public static class Builder {
        private OnDateSetListener mCallBack;
        private String mCancelString, mSureString, mTitleString;
        private String mYearText, mMonthText, mDayText, mHourText, mMinuteText;
        private boolean mCyclic;
        private long mMinMillseconds, mCurrentMillseconds = System.currentTimeMillis();
        private int mThemeColor, mSelectorColor = Color.BLACK, mTextSize = 12;

        public Builder setCallBack(OnDateSetListener listener) {
            mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            mCancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            mSureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            mTitleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            mYearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            mMonthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            mDayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            mHourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            mMinuteText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mCyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mMinMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            mThemeColor = color;
            return this;
        }

        // Type.ALL, the only type, shows all five pickers.
        public Builder setType(Type type) {
            return this;
        }

        // NumberPicker keeps its own item colours; the unit labels take the selected colour and size.
        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            mSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            mTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mBuilder = this;
            return dialog;
        }
    }
}
