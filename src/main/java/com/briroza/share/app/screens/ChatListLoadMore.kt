/*
 * Calls the supplied load-more callback once, adding no behaviour.
 */
package com.briroza.share.app.screens

internal fun chatListLoadMore(onLoadMore: () -> Unit) {
    onLoadMore()
}
