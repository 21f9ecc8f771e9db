/*
 * Bridges a system broadcast to the chat view model, so location provider changes reach it while
 * the receiver is registered; ReceiverDisposable later unregisters it.
 */
package com.briroza.share.app.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.briroza.share.app.viewModels.ChatViewModel
import com.google.android.gms.location.FusedLocationProviderClient

// Notifies the view model when the location provider state changes.
class LocationProviderReceiver(
    private val chatViewModel: ChatViewModel,
    private val context: Context,
    private val fusedLocationClient: FusedLocationProviderClient
) : BroadcastReceiver() {
    /**
     * The broadcast's own context and intent are ignored, so any registered intent triggers the
     * same call with the constructor's context and client.
     */
    override fun onReceive(ctx: Context?, intent: Intent?) {
        chatViewModel.onLocationProviderChanged(context, fusedLocationClient)
    }
}
