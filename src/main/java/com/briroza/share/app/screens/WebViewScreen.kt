/*
 * Shows a full-screen page with a header row (back button and the given title) above an embedded
 * WebView that loads one of two fixed pages chosen from the title. The title picks the URL. The
 * URL is handed to the WebView when it is created, and again on recomposition if it differs from
 * the one shown. A LoadingWebViewClient flips a shared isLoading state, which decides whether a
 * spinner is drawn over the page. Back navigation is left entirely to the onNavigateBack callback.
 */
package com.briroza.share.app.screens

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.briroza.share.app.ui.theme.CouponShareTheme
import com.briroza.share.app.ui.theme.DarkBlue
import com.briroza.share.app.ui.theme.appFontFamily

@Composable
fun WebViewScreen(
    title: String = "Terms & Conditions",
    onNavigateBack: () -> Unit = {}
) {
    // Starts true so the spinner is visible before the client's first onPageStarted callback. It
    // is shared by the client and the update block.
    val isLoading = remember { mutableStateOf(true) }

    // Determine URL based on title
    val url = remember(title) {
        // Any title without Privacy falls to the terms page, and Terms wins when both words
        // appear. So Privacy Policy gives the privacy page, Terms & Conditions or About gives
        // terms, and Terms and Privacy gives terms.
        if (title.contains("Terms", ignoreCase = true) || !title.contains("Privacy", ignoreCase = true)) {
            "https://admin.example/public/termandcondition"
        } else {
            "https://admin.example/public/privacypolicy"
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Spacer(modifier = Modifier.height(40.dp))

        // Header with back button and title
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onNavigateBack
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    modifier = Modifier.size(35.dp),
                    contentDescription = "Back",
                    tint = Color.Black
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = title,
                color = Color.Black,
                fontSize = 20.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight.Medium
            )
        }

        // WebView with loading indicator
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Factory runs once per view instance, installing the client and loading the first
            // URL. Update runs on recomposition and reloads only when the WebView's current URL
            // differs, for example after the title switches between the two pages.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        webViewClient = LoadingWebViewClient(isLoading)
                        settings.apply {
                            javaScriptEnabled = false
                            loadWithOverviewMode = true
                            useWideViewPort = true
                            builtInZoomControls = false
                            displayZoomControls = false
                        }
                        loadUrl(url)
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                update = { webView ->
                    if (webView.url != url) {
                        webView.loadUrl(url)
                        // Set here as well, so the spinner shows immediately rather than waiting
                        // for onPageStarted.
                        isLoading.value = true
                    }
                }
            )

            // Loading indicator
            if (isLoading.value) {
                // Drawn after the AndroidView inside the Box, so it sits on top of the page,
                // centred.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = DarkBlue,
                    strokeWidth = 4.dp
                )
            }
        }
    }
}

/**
 * The previews cover both URL branches: this title selects the terms page, and PrivacyPreview's
 * title selects the privacy page.
 */
@Preview
@Composable
private fun WebViewScreenPreview() {
    CouponShareTheme {
        WebViewScreen(title = "Terms & Conditions")
    }
}

@Preview
@Composable
private fun PrivacyPreview() {
    CouponShareTheme {
        WebViewScreen(title = "Privacy Policy")
    }
}
