/*
 * Runs resume and pause callbacks from the current lifecycle owner, with one observer that is
 * added while the effect is active and removed when it is disposed.
 */
package com.briroza.share.app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Calls [onResume] / [onPause] on the matching lifecycle events of the current owner. */
@Composable
fun SystemBarsEffect(onResume: () -> Unit, onPause: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    // Keying on owner means a new owner disposes the old observer and registers a fresh one.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                else -> Unit
            }
        }
        // If the lifecycle is already resumed, adding the observer replays the missed events, so
        // onResume runs straight away.
        owner.lifecycle.addObserver(observer)
        // Removing the observer when the effect leaves the composition stops any later callbacks.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
