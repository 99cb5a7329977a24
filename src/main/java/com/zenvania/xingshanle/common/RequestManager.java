/*
 * Runs API POST requests one at a time on a single daemon worker and delivers each outcome on the
 * main thread, with an optional wait dialog shown in between. sendPost maps the URL, encodes the
 * params as a UTF-8 form body, reads the status and body, and tries to parse a 2xx body as a JSON
 * object. Downloads get the same URL mapping through the shared queue from getDownloadInstance.
 * Both singletons are created lazily under the class lock.
 */
package com.zenvania.xingshanle.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenvania.xingshanle.ui.widget.WaitDialog;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.download.DownloadRequest;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends every API request as a form POST on one background thread and hands the reply to the
 * listener later on the main thread: 2xx with a JSON object body to onSucceed, anything else to
 * onFailed with the body. When the system property xingshanle.server is set, scheme://host/path
 * goes to that server as server/host/path.
 */
public class RequestManager {
    private static RequestManager sRequestManager;
    private static DownloadQueue sDownloadQueue;

    /**
     * A single thread runs requests strictly in submission order, so one slow request delays all
     * later ones. As a daemon, the thread never keeps the JVM alive by itself.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RequestManager");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Synchronized so two threads racing on the first call still share one instance.
     */
    public static synchronized RequestManager getRequestInstance() {
        if (sRequestManager == null) {
            sRequestManager = new RequestManager();
        }
        return sRequestManager;
    }

    public static synchronized DownloadQueue getDownloadInstance() {
        if (sDownloadQueue == null) {
            // This subclass sends each request's URL through serverUrl before queueing it, so
            // downloads follow the same server override as sendPost.
            sDownloadQueue = new DownloadQueue() {
                @Override
                public void add(int what, DownloadRequest request, DownloadListener listener) {
                    request.setUrl(serverUrl(request.url()));
                    super.add(what, request, listener);
                }
            };
        }
        return sDownloadQueue;
    }

    static String serverUrl(String url) {
        String server = System.getProperty("xingshanle.server");
        int i = url.indexOf("://");
        return TextUtils.isEmpty(server) || i < 0 ? url : server + "/" + url.substring(i + 3);
    }

    /**
     * canCancel: the request always runs to its end. isLoading shows a WaitDialog until the reply
     * arrives. The last flag changes nothing.
     */
    public void sendPost(Context ctx, final Map<String, String> params, final String url, final int what,
                         final HttpListener<JSONObject> listener, boolean canCancel, boolean isLoading, boolean b3) {
        // The dialog is built and shown on the calling thread, so with isLoading true sendPost
        // must be called on the main thread.
        final WaitDialog dialog = isLoading ? new WaitDialog(ctx) : null;
        if (dialog != null) {
            dialog.show();
        }
        // The URL is mapped once here, so changing the property after this call does not affect
        // this request.
        final String target = serverUrl(url);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String body;
                JSONObject json = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    // Connect and read each give up after 10 seconds. A timeout is an IOException
                    // and ends in the status "0" failure body below.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    StringBuilder form = new StringBuilder();
                    // Keys and values are URL-encoded and a null value is sent empty, so {a=null,
                    // b="x y"} gives a=&b=x+y, in the map's iteration order.
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        if (form.length() > 0) form.append('&');
                        form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                    }
                    OutputStream out = conn.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    int code = conn.getResponseCode();
                    // Codes of 400 and up are read from the error stream, which can be null; in
                    // that case the body becomes an empty string.
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
                        in.close();
                    }
                    body = bytes.toString("UTF-8");
                    // Only a 2xx reply whose body parses as a JSON object reaches onSucceed. Any
                    // other code goes to onFailed with its body, even when that body is valid
                    // JSON.
                    if (code / 100 == 2) {
                        try {
                            json = new JSONObject(body);
                        } catch (Exception e) {
                            // Not a JSON object: handed to onFailed as it is.
                        }
                    }
                } catch (IOException e) {
                    // A network failure becomes a JSON body with status "0" and the quoted
                    // exception message. A null message is written as the text "null".
                    body = "{\"status\":\"0\",\"info\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
                }
                final String text = body;
                final JSONObject result = json;
                // Posted to the main looper, where the dialog is dismissed before the listener is
                // called, whatever the outcome.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (result != null) {
                            listener.onSucceed(what, new Response<JSONObject>(result));
                        } else {
                            listener.onFailed(what, text);
                        }
                    }
                });
            }
        });
    }
}
