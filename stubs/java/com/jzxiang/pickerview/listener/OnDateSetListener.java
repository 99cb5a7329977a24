// Stands in for the pickerview OnDateSetListener (com.jzxiang.pickerview.listener): told the picked time on sure.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
