/*
 * Callback contract passing the clicked view and its bound item of type T.
 */
package com.zenvania.xingshanle.ui.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onClick(View view, T item);
}
