/*
 * Wraps one AdsStatusModel together with a top-level status code and message.
 */
package com.briroza.share.app.modelClass.responseModel

data class AdsStatusRequest(
    val status: Int, 
    val message: String, 
    val data: AdsStatusModel
)
