/*
 * Supplies the two callbacks of an embedded WebView showing one fixed url. Kind 0 creates and
 * configures the view and starts loading the url. Any other kind is the update callback, which
 * reloads only when the view has moved to a different url and then sets the shared loading state
 * to true. Load progress is reported to the same state through LoadStateWebViewClient.
 */
package app.ui2

import android.content.Context
import android.webkit.WebView
import runtime.MutableStateHolder

/** WebView callbacks for a fixed url: kind 0 creates the view, other kinds update it. */
internal class WebViewFactory(private val url: String, private val loadingState: MutableStateHolder, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val context = p1 as Context
                val webView = WebView(context)
                webView.setWebViewClient(LoadStateWebViewClient(this@WebViewFactory.loadingState))
                // JavaScript, zoom controls, file access and content access are all disabled. The
                // page is fitted to the view's width through the overview-mode and wide-viewport
                // settings.
                webView.getSettings().setJavaScriptEnabled(false)
                webView.getSettings().setLoadWithOverviewMode(true)
                webView.getSettings().setUseWideViewPort(true)
                webView.getSettings().setBuiltInZoomControls(false)
                webView.getSettings().setDisplayZoomControls(false)
                webView.getSettings().setAllowFileAccess(false)
                webView.getSettings().setAllowContentAccess(false)
                webView.loadUrl(this@WebViewFactory.url)
                return webView
            }
            else -> {
                val webView = p1 as WebView
                // This comparison keeps the view from reloading on every update. A reload happens,
                // and sets loading to true, only when the view's current url differs from the
                // target.
                if (webView.getUrl() != this@WebViewFactory.url) {
                    webView.loadUrl(this@WebViewFactory.url)
                    this@WebViewFactory.loadingState.value = true
                }
                return Unit
            }
        }
    }
}
