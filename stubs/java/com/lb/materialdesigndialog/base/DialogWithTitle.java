// Stands in for MaterialDesignDialog's DialogWithTitle (com.lb.materialdesigndialog.base): a dialog whose content starts with a title line.
package com.lb.materialdesigndialog.base;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogWithTitle extends DialogBase {
    protected final LinearLayout mLayout;
    private final TextView mTitle;

    public DialogWithTitle(Context context) {
        super(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setPadding(padding, padding, padding, padding / 3);
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mLayout.addView(mTitle);
        setContentView(mLayout);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public interface OnClickListener {
        void click(DialogBase dialog, View view);
    }
}
