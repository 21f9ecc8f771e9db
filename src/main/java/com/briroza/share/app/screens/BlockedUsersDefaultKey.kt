package com.briroza.share.app.screens

/**
 * Default content type for blocked user list items: always null.
 */
object BlockedUsersDefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores the item and returns null, so every blocked-user row shares one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
