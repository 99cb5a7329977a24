/*
 * A horizontal RadioGroup built from a key-to-label map. setData makes one button per entry with
 * the key as its tag, and the group's checked-change callback forwards the checked button's key to
 * the listener.
 */
package com.zenvania.xingshanle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 横排单选：setData的每一项一个选项，选中时回调该项的key
 */
public class SingleSelectRadioButton extends RadioGroup {
    private OnSelectListener mOnSelectListener;

    public SingleSelectRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A cleared group reports id -1, which finds no view, so clearing never reaches
                // the listener.
                RadioButton button = (RadioButton) findViewById(checkedId);
                if (button != null && button.isChecked() && mOnSelectListener != null) {
                    mOnSelectListener.onSelect((Integer) button.getTag());
                }
            }
        });
    }

    public void setData(HashMap<Integer, String> data) {
        // Clearing first drops the old selection before its buttons are removed.
        clearCheck();
        removeAllViews();
        // Copying into a TreeMap orders the buttons by ascending key, whatever order the HashMap
        // holds.
        for (Map.Entry<Integer, String> entry : new TreeMap<Integer, String>(data).entrySet()) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup tracks the checked button by id, so each button needs a unique one.
            button.setId(generateViewId());
            button.setTag(entry.getKey());
            button.setText(entry.getValue());
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
