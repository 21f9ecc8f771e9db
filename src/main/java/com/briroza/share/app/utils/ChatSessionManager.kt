package com.briroza.share.app.utils

/**
 * The chat room the user has open (set while ChatDetailScreen is resumed), so FcmService can
 * skip pushes for it. Null when no chat is open.
 */
object ChatSessionManager {
    @Volatile
    var currentRoomId: String? = null
        private set

    fun setCurrentActiveRoomId(roomId: String?) {
        currentRoomId = roomId
    }
}
