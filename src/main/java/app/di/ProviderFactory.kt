/*
 * Builds one dependency for each integer index, making a new object on every get() call and taking
 * its inputs from the container's other providers. The network pieces form a chain. The auth
 * interceptor (4) needs the preferences repository and the shared flow holder. The OkHttp client
 * (3) wraps that interceptor. Retrofit (2) and the Socket.IO client (8) both take their
 * OkHttpClient from container.chatFactory. Whether an object is shared or rebuilt depends on how
 * the container wraps each factory.
 */
package app.di

import app.auth.AuthInterceptor
import auth.TokenSource
import core.SharedState
import app.data.ContextHolder
import app.data.FcmTokenFetcher
import app.data.SharedFlowHolder
import app.data.UserPrefsRepository
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import realtime.SocketEventListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ProviderFactory(
    val container: SingletonComponent,
    val index: Int
) : ac.h_2<Any> {

    override fun get(): Any {
        // Only indices 0 through 10 are handled, and any other index throws an AssertionError that
        // carries the index.
        return when (index) {
            0 -> SharedFlowHolder()
            1 -> UserPrefsRepository(container.appModule.context)
            2 -> Retrofit.Builder()
                .baseUrl("https://backend.example/api/")
                .client(container.chatFactory.get() as OkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            3 -> {
                val authInterceptor = container.profileFactory.get() as AuthInterceptor
                // Reads and connects each get 90 seconds. The auth interceptor is added first, so
                // it runs before the logging interceptor in the chain.
                val okHttpClient = OkHttpClient.Builder()
                    .readTimeout(90, TimeUnit.SECONDS)
                    .connectTimeout(90, TimeUnit.SECONDS)
                    .addInterceptor(authInterceptor)
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        // Level NONE logs nothing, but the Authorization header stays marked for
                        // redaction if the level is raised.
                        level = HttpLoggingInterceptor.Level.NONE
                        redactHeader("Authorization")
                    })
                    .build()
                pf.b_2.l(okHttpClient)
                okHttpClient
            }
            4 -> AuthInterceptor(
                container.sessionRepositoryProvider.get() as UserPrefsRepository,
                container.blockedUsersFactory.get() as SharedFlowHolder
            )
            5 -> TokenSource(container.appModule.context)
            6 -> SharedState()
            // Hands back the Resources of the app context rather than building a new object.
            7 -> container.appModule.context.resources
            8 -> {
                val userPrefsRepository = container.sessionRepositoryProvider.get() as UserPrefsRepository
                val client = container.chatFactory.get() as OkHttpClient
                try {
                    // The same OkHttpClient serves as both the call factory and the WebSocket
                    // factory, and transports limits the socket to WebSocket.
                    IO.socket("https://203.0.113.10:3020/", IO.Options().apply {
                        callFactory = client
                        webSocketFactory = client
                        transports = arrayOf("websocket")
                        reconnection = true
                        // Reconnects without a limit. The delay starts at 1 s and backs off to at
                        // most 5 s, and 20 s is the connection timeout.
                        reconnectionAttempts = Int.MAX_VALUE
                        reconnectionDelay = 1000L
                        reconnectionDelayMax = 5000L
                        timeout = 20000L
                        forceNew = false
                        // With forceNew false and multiplex true, IO may reuse an existing manager
                        // for the same URL instead of opening a new one.
                        multiplex = true
                    }).apply {
                         // The connect and connect-error events get separate listeners, told apart
                         // by mode 0 and mode 1.
                         on(Socket.EVENT_CONNECT, SocketEventListener(0))
                         on(Socket.EVENT_CONNECT_ERROR, SocketEventListener(1))
                    }
                } catch (e: URISyntaxException) {
                    // A malformed URL is rethrown as a RuntimeException that names the URL and
                    // keeps the URISyntaxException as its cause.
                    throw RuntimeException("Invalid socket URL: " + "https://203.0.113.10:3020/", e)
                }
            }
            9 -> ContextHolder(container.appModule.context)
            10 -> FcmTokenFetcher()
            else -> throw AssertionError(index)
        }
    }
}
