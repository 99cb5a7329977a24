// Stands in for Alipay's PayTask (com.alipay.sdk.app): takes no money and answers "user cancelled" (6001); only test code changes result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static String result = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return result;
    }
}
