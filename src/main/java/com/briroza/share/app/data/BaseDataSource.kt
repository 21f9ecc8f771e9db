/*
 * Wraps any suspend Retrofit call so callers receive a UIState instead of handling HTTP codes and
 * exceptions; every failure path builds a CommonModel and wraps it in ApiException.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.utils.ApiException
import com.briroza.share.app.utils.Logger
import com.google.gson.Gson
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.Response

abstract class BaseDataSource {

    /**
     * Three outcomes: 2xx with a body gives Success, 2xx with a null body (for example 204) gives
     * Failure keeping the real status code, and any other status goes through parseError.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): UIState<out T> {
        return try {
            Logger.d("BaseDataSource", "Executing API call...")
            val response = apiCall.invoke()

            if (response.isSuccessful) {
                response.body()?.let {
                    UIState.Success(it)
                } ?: UIState.Failure(
                    throwable = ApiException(CommonModel(
                        code = response.code(),
                        message = "Empty response body",
                    ))
                )
            } else {
                val error = parseError(response)
                UIState.Failure(throwable = ApiException(error))
            }
        } catch (e: Exception) {
            Logger.e("Exception: ${e.localizedMessage}")
            val error = mapExceptionToError(e)
            UIState.Failure(throwable = ApiException(error))
        }
    }

    private fun parseError(response: Response<*>): CommonModel {
        // An empty error body yields "Unknown server error", while a body Gson cannot parse keeps
        // the status code with a generic message.
        return response.errorBody()?.string()?.takeIf { it.isNotEmpty() }?.let {
            try {
                Gson().fromJson(it, CommonModel::class.java)
            } catch (e: Throwable) {
                Logger.e("Error parsing: ${e.localizedMessage}")
                CommonModel(
                    code = response.code(),
                    message = "Something went wrong, please try again later",
                )
            }
        } ?: CommonModel(
            code = response.code(),
            message = "Unknown server error",
        )
    }

    /**
     * UnknownHostException is tested before IOException because it is a subclass; every mapped
     * error uses code -1, which is no HTTP status.
     */
    private fun mapExceptionToError(e: Exception): CommonModel = when (e) {
        is UnknownHostException -> CommonModel(code = -1, message = "No internet connection.")
        is IOException -> CommonModel(code = -1, message = "Network error. Please try again.")
        else -> CommonModel(code = -1, message = e.localizedMessage ?: "Unexpected error.")
    }
}
