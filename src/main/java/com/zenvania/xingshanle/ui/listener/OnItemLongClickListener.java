/*
 * Callback contract passing the long-pressed view and its bound item of type T.
 */
package com.zenvania.xingshanle.ui.listener;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onLongClick(View view, T item);
}
