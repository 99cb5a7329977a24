/*
 * A ViewFlipper that cycles through one single-line TextView per string, fading between them every
 * three seconds. startWithList replaces whatever was shown before. Clicks on an item go to the
 * listener with that item's index.
 */
package com.zenvania.xingshanle.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 轮播文字：每条文字一个TextView，依次翻转显示
 */
public class MarqueeView extends ViewFlipper {
    private OnItemClickListener mOnItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void startWithList(List<String> list) {
        // Stopping and removing first lets a new list replace the old one without stale views or a
        // running flip.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Each item keeps its own index; the listener is read at click time, so it may be set
            // after the list.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(list.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single item stays still and an empty list shows nothing; flipping runs only with two
        // or more items.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
