/*
 * Adds the stored auth token as a bearer Authorization header to each OkHttp request and reports
 * rejected credentials. A coroutine launched at construction copies each distinct value of the
 * repository's token flow into a volatile field that intercept reads. Until that field is set,
 * intercept reads the token straight from the data store, and a missing key gives an empty string.
 * A 401 or 403 response to a request that carried a token emits Unauthorized or Forbidden on the
 * shared flow.
 */
package app.auth

import app.data.DataStoreHolder
import app.data.Forbidden
import app.data.SharedFlowHolder
import app.data.Unauthorized
import app.data.UserPrefsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenSource: UserPrefsRepository,
    private val tokenFlow: SharedFlowHolder,
) : Interceptor {

    @Volatile
    private var token: String? = null

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            tokenSource.authToken.distinctUntilChanged().collect { t -> token = t }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Until the cached token has been loaded, read the stored one directly.
        val tokenValue = token ?: runBlocking { DataStoreHolder.getDatastore2(tokenSource.context).data.map { it[AuthData.authToken] ?: "" }.first() }

        val builder = original.newBuilder()
        // A blank token, such as the empty fallback, sends the request without the header and also
        // skips the 401/403 reporting below.
        if (tokenValue.isNotBlank()) {
            builder.header("Authorization", "Bearer $tokenValue")
        }

        val response = chain.proceed(builder.build())

        // Report rejected credentials to the listeners of the shared flow.
        if (tokenValue.isNotBlank()) {
            when (response.code) {
                401 -> {
                    // runBlocking holds the OkHttp calling thread until the emit returns.
                    runBlocking { tokenFlow.flow.emit(Unauthorized) }
                }
                403 -> {
                    runBlocking { tokenFlow.flow.emit(Forbidden) }
                }
            }
        }

        return response
    }
}
