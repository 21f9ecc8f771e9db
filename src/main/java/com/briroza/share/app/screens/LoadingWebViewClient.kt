/*
 * Mirrors WebView page-load callbacks into a Compose state flag that the caller creates, owns and
 * shares.
 */
package com.briroza.share.app.screens

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class LoadingWebViewClient(
    private val isLoading: MutableState<Boolean>
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Set true on each page start, and onPageFinished below resets it to false.
        isLoading.value = true
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        isLoading.value = false
    }
}
