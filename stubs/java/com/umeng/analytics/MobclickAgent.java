// Stands in for UMeng analytics' MobclickAgent (com.umeng.analytics): counts nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onProfileSignIn(String userId) {
    }
}
