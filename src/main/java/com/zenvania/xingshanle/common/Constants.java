/*
 * Holds the app id and secret and the update download paths. Both paths are built once at class
 * load from the external storage directory at that moment, and they can be reassigned.
 */
package com.zenvania.xingshanle.common;

import android.os.Environment;

public class Constants {

    //app授权的appid和appsecret
    public static final String APPID = "xingshanle-android";
    public static final String APPSECRET = "stub-secret-1";

    //更新包下载目录
    public static String savePath = Environment.getExternalStorageDirectory() + "/xingshanle";
    //下载的安装包，UpdateService把"Charity_Thing.apk"下载到savePath
    public static String SaveFilePath = savePath + "/Charity_Thing.apk";
}
