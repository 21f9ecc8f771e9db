/*
 * Bundles an auth token, a Data record, a message, a status and a report count into one value.
 */
package com.briroza.share.app.modelClass.responseModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every property type, including Data, must itself be
 * parcelable.
 */
@Parcelize
data class LoginModel(
    var auth_token: String,
    var data: com.briroza.share.app.modelClass.responseModel.Data,
    var message: String,
    var status: Int,
    var reportCount: Int
):Parcelable
