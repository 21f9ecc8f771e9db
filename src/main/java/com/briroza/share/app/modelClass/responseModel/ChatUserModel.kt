/*
 * Carries a ChatUser list together with message quota counts and flags.
 */
package com.briroza.share.app.modelClass.responseModel

/**
 * data is nullable, and earnedMessage and adsUsedMessage default to zero if not passed.
 */
data class ChatUserModel(
    var data: List<ChatUser>?=null,
    var message: String,
    var status: Int,
    var remaining: Int,
    var total_message: Int,
    var sent_to: Int,
    var earnedMessage: Int=0,
    var adsUsedMessage: Int=0,
    var isUnlimited: Boolean,
    var is_pass_use: Boolean
)
