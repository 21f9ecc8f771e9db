/*
 * Pairs a profile image string with a user name, both required and non-null.
 */
package com.briroza.share.app.modelClass.responseModel

data class UserProfile(
    var profile_img: String,
    var userName: String
)
