/*
 * Hosts a WebView inside a fragment and mirrors page-load progress on a progress bar from the same
 * layout. onCreateView wires both views and their clients. loadUrl reuses the stored WebView, so
 * it works only after the view has been created.
 */
package cc.welbevia.openweb.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cc.welbevia.openweb.R;

/**
 * 网页Fragment：WebView加顶部加载进度条，页面内链接在本页打开
 */
public class BaseWebFragment extends Fragment {

    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.open_web_layout, container, false);
        mWebView = (WebView) root.findViewById(R.id.open_webview);
        mProgressBar = (ProgressBar) root.findViewById(R.id.open_progress_bar);
        // A plain WebViewClient makes the WebView load followed links itself instead of handing
        // them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar is shown while progress is below 100 and hidden once it reports 100; for
                // example, 40 shows the bar at 40.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        return root;
    }

    /**
     * Throws NullPointerException if called before onCreateView, because mWebView is still null
     * then.
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
