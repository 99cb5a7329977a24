// Stands in for MaterialDesignDialog's DialogBase (com.lb.materialdesigndialog.base): a plain dialog without a window title.
package com.lb.materialdesigndialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class DialogBase extends Dialog {
    public DialogBase(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
