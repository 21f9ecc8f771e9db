package com.briroza.share.app.utils

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps the given Context reachable for as long as this holder lives. An Activity context held
 * here stays in memory just as long.
 */
class MultipartUtils @Inject constructor(@ApplicationContext val context: Context) {

    fun createPartFromString(value: String): RequestBody =
        value.toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Copies a content or file Uri into the cache directory and wraps the copy as the form part
     * partName. Null when there is no Uri or it can't be read.
     */
    fun createImagePart(partName: String, uri: Uri?): MultipartBody.Part? {
        if (uri == null) return null
        // The millisecond timestamp keeps successive uploads in the cache directory from sharing
        // a file name.
        val file = File(context.cacheDir, "upload_" + System.currentTimeMillis() + ".jpg")
        try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { FileOutputStream(file).use { output -> it.copyTo(output) } }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return MultipartBody.Part.createFormData(
            partName,
            file.name,
            file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )
    }
}
