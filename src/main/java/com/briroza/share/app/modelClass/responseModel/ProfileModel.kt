/*
 * Pairs one ProfileData in data with a message and an integer status, all mutable and non-null.
 */
package com.briroza.share.app.modelClass.responseModel

data class ProfileModel(
    var data: ProfileData,
    var message: String,
    var status: Int
)
