/*
 * Uses the application context, so the toast keeps no reference to the calling Activity or
 * Service.
 */
package com.zenvania.xingshanle.common;

import android.content.Context;

/**
 * 短提示，Activity和Service都可调用
 */
public class Toast {

    public static void show(Context ctx, String text) {
        android.widget.Toast.makeText(ctx.getApplicationContext(), text, android.widget.Toast.LENGTH_SHORT).show();
    }
}
