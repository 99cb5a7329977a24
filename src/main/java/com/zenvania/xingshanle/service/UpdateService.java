/*
 * Runs an in-app update: on start it posts a progress notification under id 1001, backed by a
 * RemoteViews layout, then queues a download of an APK into the configured save folder. Download
 * callbacks update that same notification; when the download finishes, the archive's package name
 * and signatures are compared with the installed app's, and the result goes to a Handler as a
 * complete or fail message. On success the Handler swaps in a tap-to-install intent, launches the
 * installer and stops the service; on failure it only changes the text. The manager, notification
 * and remote views fields are set in onStartCommand and read by those later callbacks, so the
 * callbacks rely on onStartCommand having run first.
 */
package com.zenvania.xingshanle.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.RemoteViews;

import com.zenvania.xingshanle.common.Constants;
import com.zenvania.xingshanle.common.RequestManager;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.ui.mine.AboutActivity;
import com.lb.utils.R;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadRequest;

import java.io.File;
import java.util.Arrays;

public class UpdateService extends Service {

    /**
     * Message codes passed from the download listener to mHandler; any other code reaches the
     * default branch.
     */
    private static final int DOWNLOAD_COMPLETE = 0;
    private static final int DOWNLOAD_FAIL = 1;

    private NotificationManager mNotificationManager = null;// 通知管理
    private Notification mNotification = null; //通知
    /**
     * Targets AboutActivity; it stays the tap target unless a successful download replaces the
     * pending intent.
     */
    private Intent updateIntent = null; //页面跳转意图
    private PendingIntent updatePendingIntent = null;
    private RemoteViews mRemoteViews = null; //显示进度条


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only a started service: binding returns no interface, so clients must use startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start rebuilds the notification and remote views, replacing the fields that the
        // callbacks of an earlier download also use.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotification = new Notification();
        // 设置通知在通知栏显示的图标
        mNotification.icon = xingshanle.juai.com.xingshanle.R.mipmap.logo;
        // 设置它的滚动文本标签
        mNotification.tickerText = "正在下载!";
        mRemoteViews = new RemoteViews(getPackageName(), xingshanle.juai.com.xingshanle.R.layout.layout_item_progressbar);
        mRemoteViews.setImageViewResource(R.id.image, xingshanle.juai.com.xingshanle.R.mipmap.logo);
        mRemoteViews.setTextViewText(R.id.text, "行善了正在更新！");
        // The bar starts at 0 with a maximum of 100, matching the percentage that onProgress
        // passes later.
        mRemoteViews.setProgressBar(xingshanle.juai.com.xingshanle.R.id.pb, 100, 0, false);
        mNotification.contentView = mRemoteViews;

        updateIntent = new Intent(this, AboutActivity.class);
        updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
        mNotification.contentIntent = updatePendingIntent;
        // Id 1001 is reused by every later notify call, so each update replaces this one
        // notification instead of adding another.
        mNotificationManager.notify(1001, mNotification);// 显示通知

        //下载更新
        downLoadFile();
        // Returns the superclass start mode; the download goes on through the listener callbacks
        // after this returns.
        return super.onStartCommand(intent, flags, startId);
    }


    //下载
    private void downLoadFile() {
        // Goes ahead only when external storage is mounted; otherwise a toast is shown, no request
        // is queued, and the notification stays at 0%.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File mTargetFile = new File(Constants.savePath);
            // mkdir creates only the last folder of the path, so the parent folders of savePath
            // must already exist.
            if (!mTargetFile.exists()) {
                mTargetFile.mkdir();
            }
            DownloadRequest mDownloadRequest = NoHttp.createDownloadRequest("http://downloads.example/data/version/Charity_thing.apk", Constants.savePath, "Charity_Thing.apk",
                    true, false);
            // Queued with what = 0 on the shared download queue; downloadListener receives every
            // callback for this request.
            RequestManager.getDownloadInstance().add(0, mDownloadRequest, downloadListener);
        } else {
            Toast.show(this, "SD卡不存在！");
        }
    }

    //下载监听
    DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

        }

        @Override
        public void onProgress(int what, int progress, long fileCount) {
            // progress is used as a percentage from 0 to 100; both calls change the shared
            // RemoteViews, and notifying again with id 1001 shows the change in the status bar.
            mRemoteViews.setTextViewText(R.id.text, "正在下载" + progress + "%");
            mRemoteViews.setProgressBar(xingshanle.juai.com.xingshanle.R.id.pb, 100, progress, false);
            mNotificationManager.notify(1001, mNotification);
        }

        @Override
        public void onFinish(int what, String filePath) {
            // The check reads Constants.SaveFilePath, not the filePath argument, so that constant
            // must name the file this request writes.
            if (isSignedLikeThisApp(Constants.SaveFilePath)) {
                mHandler.sendEmptyMessage(DOWNLOAD_COMPLETE);
            } else {
                // An archive that fails the check is deleted before the failure message is sent,
                // so the rejected file is not left on disk.
                new File(Constants.SaveFilePath).delete();
                mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
            }
        }

        @Override
        public void onDownloadError(int what, Exception exception) {
            // Network and write errors take the same failure path as a rejected archive.
            mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
        }

        @Override
        public void onCancel(int what) {

        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, so
     * handleMessage runs there whichever thread the listener calls from.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    //点击安装PendingIntent
                    Intent installIntent = installIntent(Constants.SaveFilePath);
                    updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0, installIntent, 0);
                    mNotification.defaults = Notification.DEFAULT_SOUND;//铃声提醒
                    mNotification.contentIntent = updatePendingIntent;
                    mRemoteViews.setTextViewText(R.id.text, "下载完成,点击安装。");
                    mNotificationManager.notify(1001, mNotification);

                    //自动安装apk
                    startActivity(installIntent);
                    // 停止服务
                    stopSelf();
                    break;
                // Failure keeps the service running and keeps the AboutActivity tap target; the
                // bar keeps its last progress value.
                case DOWNLOAD_FAIL:
                    // 下载失败
                    mRemoteViews.setTextViewText(R.id.text, "下载失败！");
                    mNotificationManager.notify(1001, mNotification);
                    break;
                default:
                    stopService(updateIntent);
                    break;
            }
        }
    };

    /**
     * Accepts the archive only if it parses with at least one signature, declares this app's
     * package name, and has a signature array equal to the installed app's, element by element in
     * the same order. For example, an APK with another package name returns false before the
     * installed app's info is read.
     */
    private boolean isSignedLikeThisApp(String path) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed package info cannot be found, the result is treated as a mismatch.
            return false;
        }
    }

    /**
     * Builds a view intent for the file with the APK MIME type, which the system uses to open the
     * package installer.
     */
    private static Intent installIntent(String path) {
        Uri uri = Uri.fromFile(new File(path));
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setDataAndType(uri,
                "application/vnd.android.package-archive");
        return installIntent;
    }

}
