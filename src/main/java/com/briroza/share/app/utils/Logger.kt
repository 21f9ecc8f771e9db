package com.briroza.share.app.utils

import android.util.Log

/**
 * The app's log calls: a tag may be given, else "CouponShare" is used.
 */
object Logger {
    private const val TAG = "CouponShare"

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
