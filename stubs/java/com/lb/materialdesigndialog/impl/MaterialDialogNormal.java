// Stands in for MaterialDesignDialog's MaterialDialogNormal (com.lb.materialdesigndialog.impl): title, message and negative/positive buttons.
package com.lb.materialdesigndialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lb.materialdesigndialog.base.DialogWithTitle;

public class MaterialDialogNormal extends DialogWithTitle {
    private final TextView mMessage;
    private final LinearLayout mButtons;

    public MaterialDialogNormal(Context context) {
        super(context);
        mMessage = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mMessage.setPadding(0, padding, 0, padding);
        mButtons = new LinearLayout(context);
        mButtons.setGravity(Gravity.END);
        mLayout.addView(mMessage);
        mLayout.addView(mButtons);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public void setPositiveButton(String text, OnClickListener listener) {
        mButtons.addView(button(text, listener));
    }

    public void setNegativeButton(String text, OnClickListener listener) {
        mButtons.addView(button(text, listener), 0);
    }

    private Button button(String text, final OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> listener.click(this, v));
        return button;
    }
}
