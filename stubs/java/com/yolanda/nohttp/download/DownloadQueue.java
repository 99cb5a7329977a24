// Stands in for NoHttp 1.0's DownloadQueue: downloads one at a time on a background thread, callbacks on the main thread.
package com.yolanda.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadQueue {
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "DownloadQueue");
        t.setDaemon(true);
        return t;
    });

    /**
     * Nothing here can cancel a request, so onCancel is never called, whereas NoHttp lets a
     * download be cancelled and then reports onCancel.
     */
    public void add(int what, DownloadRequest request, DownloadListener listener) {
        mExecutor.execute(() -> download(what, request, listener));
    }

    private void download(int what, DownloadRequest request, DownloadListener listener) {
        File file = new File(request.mFileFolder, request.mFileName);
        File temp = new File(request.mFileFolder, request.mFileName + ".nohttp");
        try {
            file.delete();
            long range = request.mRange && temp.exists() ? temp.length() : 0;
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (range > 0) conn.setRequestProperty("Range", "bytes=" + range + "-");
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new IOException("Download failed, HTTP " + code + ": " + request.url());
            if (code != 206) range = 0;
            long length = conn.getContentLengthLong();
            long allCount = length < 0 ? -1 : range + length;
            boolean resume = range > 0;
            long rangeSize = range;
            Headers headers = new Headers(conn.getHeaderFields());
            post(() -> listener.onStart(what, resume, rangeSize, headers, allCount));
            long done = range;
            int progress = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp, resume)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int now = allCount > 0 ? (int) (done * 100 / allCount) : 0;
                    if (now != progress) {
                        progress = now;
                        post(() -> listener.onProgress(what, now, allCount));
                    }
                }
            }
            if (!temp.renameTo(file)) throw new IOException("Cannot save " + file);
            post(() -> listener.onFinish(what, file.getAbsolutePath()));
        } catch (Exception e) {
            post(() -> listener.onDownloadError(what, e));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
