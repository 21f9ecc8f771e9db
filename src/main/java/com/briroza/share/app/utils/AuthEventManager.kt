package com.briroza.share.app.utils

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The bus on which a 401 asks the app to sign out. It keeps the last event for a late collector.
 */
@Singleton
class AuthEventManager @Inject constructor() {
    val flow = MutableSharedFlow<Unit>(1, 5)

    /**
     * Both fields hold the same object, so anything emitted through one is seen through the other.
     */
    val sharedFlow = this.flow

    suspend fun sendLogoutRequired() {
        flow.emit(Unit)
    }
}
