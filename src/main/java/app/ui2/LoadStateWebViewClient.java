/*
 * Copies page-loading status into a Compose state flag. The flag turns true when a page starts
 * loading and false when it finishes, in each case after the default WebViewClient handling has
 * run.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LoadStateWebViewClient extends WebViewClient {
    public final i1.e1_2 loading;

    public LoadStateWebViewClient(i1.e1_2 loading) {
        this.loading = loading;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.loading.setValue(Boolean.FALSE);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.loading.setValue(Boolean.TRUE);
    }
}
