/*
 * Unregisters the location provider receiver when its Compose disposable effect is disposed.
 */
package com.briroza.share.app.screens

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult

internal class ReceiverDisposable(
    private val context: Context,
    private val receiver: LocationProviderReceiver
) : DisposableEffectResult {
    override fun dispose() {
        // Throws IllegalArgumentException if this receiver isn't registered on this context.
        context.unregisterReceiver(receiver)
    }
}
