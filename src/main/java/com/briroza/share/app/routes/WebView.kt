/*
 * A serializable route value holding one title string.
 */
package com.briroza.share.app.routes

import kotlinx.serialization.Serializable

@Serializable
data class WebView(val title: String)
