/*
 * A WebView that configures itself in every constructor. It sets full-size layout params, hides
 * scrollbars, enables JavaScript and DOM storage, and uses the default HTTP cache mode. Every
 * navigated link is loaded inside this same view, so no external browser opens. Load errors and
 * page completion are only logged. A parent that adds the view with its own layout params replaces
 * the MATCH_PARENT ones set here.
 */
package com.raltenia.cakell.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltenia.cakell.util.LogUtil;

public class MyWebview extends WebView {
    private Context context;

    public MyWebview(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setScrollbarFadingEnabled(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings localWebSettings = getSettings();
        localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        localWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_DEFAULT serves cached pages when their HTTP cache headers allow it, and otherwise
        // goes to the network.
        localWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Turning on DOM storage lets pages use localStorage and sessionStorage.
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setLoadsImagesAutomatically(true);
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                try {
                    // Any exception from the default handling is printed, so it never escapes into
                    // the WebView callback.
                    super.onPageFinished(webView, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("baseUrlLog", url);
                // Every link is logged and then loaded in this view. Returning true tells the
                // WebView that the navigation was handled here.
                loadUrl(url, null);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Failures are only logged. The WebView still shows whatever error page it renders
                // by default.
                LogUtil.i("打印日志", "网页加载失败");
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reports 100 once the page finishes loading, and only then is completion
                // logged.
                if (newProgress == 100) {
                    LogUtil.i("打印日志", "加载完成");
                }
            }
        });
    }
}
