/*
 * Builds the app-wide networking objects through Hilt: one user store, one auth interceptor, one
 * OkHttp client, one Retrofit instance with its API interface, and one Socket.IO socket. The user
 * store feeds the interceptor, and the interceptor goes into the client. That single client
 * carries both Retrofit's HTTP calls and the socket's transport, so both pass through the same
 * interceptor chain. The dispatcher provider, resources and network helper are unscoped and are
 * built anew on each injection.
 */
package com.briroza.share.app.di

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.briroza.share.app.R
import com.briroza.share.app.data.APiInterface
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.network.AuthInterceptor
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.utils.AuthEventManager
import com.briroza.share.app.utils.Logger
import com.briroza.share.app.utils.UserDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's singletons. The backend's URLs are the settings base_url and socket_url.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Singleton, so the auth interceptor and every other holder of an injected store share this
     * one instance.
     */
    @Provides
    @Singleton
    fun provideUserPreferences(@ApplicationContext context: Context): UserDataStore = UserDataStore(context)

    @Provides
    @Singleton
    fun provideAuthInterceptor(userPreferences: UserDataStore, authEventManager: AuthEventManager): AuthInterceptor =
        AuthInterceptor(userPreferences, authEventManager)

    /**
     * Interceptors run in the order they are added: the auth interceptor first, then the logger.
     * Connecting and reading may each wait up to 90 seconds before the call fails.
     */
    @Provides
    @Singleton
    fun provideHttpClient(authInterceptor: AuthInterceptor): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(90, TimeUnit.SECONDS)
        .connectTimeout(90, TimeUnit.SECONDS)
        .addInterceptor(authInterceptor)
        .addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
            redactHeader("Authorization")
        })
        .build()

    /**
     * Retrofit's builder throws unless the base_url setting parses as an HTTP URL ending in "/".
     */
    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Retrofit builds the interface's implementation from its annotations, and this one instance
     * is shared.
     */
    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): APiInterface = retrofit.create(APiInterface::class.java)

    /**
     * Unscoped, so each injection point gets a new provider.
     */
    @Provides
    fun provideDispatcherProvider(): DefaultDispatcherProvider = DefaultDispatcherProvider()

    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    /**
     * Unscoped: each injection gets its own object, which asks the system afresh on every
     * isConnected call instead of caching a result.
     */
    @Provides
    fun provideNetworkHelper(@ApplicationContext context: Context): NetworkHelper = object : NetworkHelper {
        override fun isConnected(): Boolean {
            // Gives false when the connectivity service is unavailable.
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
            // With no active network, activeNetwork is null, so are its capabilities, and the
            // result is false.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            // Only the internet capability is checked, not NET_CAPABILITY_VALIDATED, so a network
            // that merely claims internet access counts as connected.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }

    @Provides
    @Singleton
    fun provideSocket(@ApplicationContext context: Context, okHttpClient: OkHttpClient): Socket {
        val url = context.getString(R.string.socket_url)
        return try {
            IO.socket(url, IO.Options().apply {
                // Both polling calls and WebSocket frames go through the shared OkHttp client, so
                // the socket's requests pass through the same interceptors as Retrofit's.
                callFactory = okHttpClient
                webSocketFactory = okHttpClient
                // WebSocket only, with no long-polling fallback.
                transports = arrayOf("websocket")
                reconnection = true
                // Reconnects with no practical limit; the wait starts at 1 s and grows with each
                // try, capped at 5 s.
                reconnectionAttempts = Int.MAX_VALUE
                reconnectionDelay = 1000L
                reconnectionDelayMax = 5000L
                // A connection attempt gets 20 s before it is reported as a connect error.
                timeout = 20000L
                // Another IO.socket call for the same URL shares one underlying manager instead of
                // opening a new one.
                forceNew = false
                multiplex = true
            }).apply {
                on(Socket.EVENT_CONNECT) { Logger.e("Socket connected") }
                // Logs the event's first argument, or null when the event carries none.
                on(Socket.EVENT_CONNECT_ERROR) { Logger.e("Socket connect error: ${it.firstOrNull()}") }
            }
        } catch (e: URISyntaxException) {
            // A malformed socket_url fails the first injection of the socket, with the bad URL in
            // the message.
            throw RuntimeException("Invalid socket URL: $url", e)
        }
    }
}
