package com.briroza.share.app.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.briroza.share.app.utils.ChatSessionManager

/**
 * Disposable effect result for room observer.
 * 
 * Removes the lifecycle observer and clears the active chat room.
 */
class RoomObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    
    /**
     * Runs when the effect leaves composition or its keys change. It stops lifecycle callbacks and
     * resets the active room to null, so no room stays marked active.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        ChatSessionManager.setCurrentActiveRoomId(null)
    }
}
