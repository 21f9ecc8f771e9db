/*
 * Attaches the stored token as a Bearer header to every OkHttp request. On a 401 the interceptor
 * repeats the request once and returns that second result whatever its code. As an Authenticator
 * it only logs the code and returns null, so OkHttp adds no retry of its own.
 */
package com.briroza.share.app.network

import com.briroza.share.app.utils.AuthEventManager
import com.briroza.share.app.utils.Logger
import com.briroza.share.app.utils.UserDataStore
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AuthInterceptor @Inject constructor(
    private val userDataStore: UserDataStore,
    private val authEventManager: AuthEventManager
) : Interceptor, Authenticator {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Blocks the OkHttp thread until the token flow emits its first value; with a blank token
        // the request goes out without an Authorization header.
        val token = runBlocking { userDataStore.getAuthToken().first() }
        val requestBuilder = request.newBuilder()
        if (token.isNotBlank()) {
            requestBuilder.header("Authorization", "Bearer $token")
        }

        val authenticatedRequest = requestBuilder.build()
        val response = chain.proceed(authenticatedRequest)
        // On 401 signal that a logout is required, then send the request once more
        if (response.code == 401) {
            // The first response must be closed before the chain proceeds again.
            response.close()
            runBlocking {
                authEventManager.sendLogoutRequired()
            }
            return chain.proceed(authenticatedRequest)
        }
        return response
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        Logger.e("AuthInterceptor--->"+response.code)
        // A null result tells OkHttp not to retry, so 401 and every other code end here.
        return when (response.code) {
            401 -> {
                return null
            }
            else -> null
        }
    }
}
