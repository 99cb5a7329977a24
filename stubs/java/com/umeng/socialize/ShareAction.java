// Stands in for UMeng social's ShareAction (com.umeng.socialize): shares nothing; open() reports success for the first listed platform, later on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA[] mDisplayList;
    private UMShareListener[] mListeners;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList = platforms;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        mListeners = listeners;
        return this;
    }

    /**
     * UMeng's open() shows a share panel for the display list; this stub shows none, so the user
     * never picks a platform.
     */
    public void open() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (UMShareListener listener : mListeners) {
                listener.onResult(mDisplayList[0]);
            }
        });
    }
}
