// Stands in for UMeng social's UMImage (com.umeng.socialize.media): the image of a share, not sent anywhere.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
