/*
 * Holds one blocked user's row data, with an empty default image and isUnblocking set to false.
 */
package com.briroza.share.app.viewModels

data class BlockedUserUiModel(
    val userId : Int ,
    val name : String ,
    val blockedDate : String,
    val profile_img : String? ="",
    val isUnblocking : Boolean =false
)
