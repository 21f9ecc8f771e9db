/*
 * Bundles a list of UserChatData with a status, message, total and one UserProfile.
 */
package com.briroza.share.app.modelClass.responseModel

data class ChatListModel(
    var data: List<UserChatData>,
    var message: String,
    var status: Int,
    var total: Int,
    var userProfile: UserProfile
)
