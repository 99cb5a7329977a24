// Stands in for UMeng social's UMShareAPI (com.umeng.socialize): sign-in is not rebuilt; each platform answers, later on the main thread, with an openid kept per app install and a profile made from it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("openid", openId(platform));
        mHandler.post(() -> listener.onComplete(platform, ACTION_AUTHORIZE, data));
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String openId = openId(platform);
        final Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        // The profile has no picture; the name is the openid.
        if (platform == SHARE_MEDIA.WEIXIN) {
            data.put("nickname", openId);
            data.put("headimgurl", "");
        } else {
            data.put("screen_name", openId);
            data.put("profile_image_url", "");
        }
        mHandler.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }

    // No platform screen is ever opened, so no result comes back here.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private String openId(SHARE_MEDIA platform) {
        SharedPreferences preferences = mContext.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("id", id).apply();
        }
        return platform + "-" + id;
    }
}
