package com.briroza.share.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.briroza.share.app.modelClass.requestModel.LoginRequest
import com.briroza.share.app.modelClass.requestModel.SignupRequest
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.utils.UserDataStore
import com.google.gson.Gson
import java.io.File
import java.net.Socket
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Starts the backend stand-in (stubs/backend) once, unless one already listens on its port. */
object Backend {
    private const val PORT = 3020

    @Synchronized
    fun start() {
        if (listening()) return
        val root = generateSequence(File("").absoluteFile) { it.parentFile }
            .first { File(it, "stubs/backend/server.js").exists() }
        val process = ProcessBuilder("node", "stubs/backend/server.js", "--port", "$PORT").directory(root)
            .redirectErrorStream(true).redirectOutput(File.createTempFile("backend", ".log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        repeat(100) { if (listening()) return; Thread.sleep(100) }
        error("the backend stand-in did not start")
    }

    private fun listening() = runCatching { Socket("127.0.0.1", PORT).close() }.isSuccess
}

/** Robolectric's default network lacks NET_CAPABILITY_INTERNET, which the app's NetworkHelper asks for. */
fun goOnline(context: Context) {
    val manager = context.getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
}

/** The app as it starts: the real CouponShareApp with its Hilt component, MainActivity, the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun clearSession() {
        Backend.start()
        runBlocking { UserDataStore(context).clearData() }
    }

    private val launched = mutableListOf<ActivityScenario<MainActivity>>()

    protected fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { launched += it }

    /** An activity left open keeps its view models working into the next test, which then waits for them. */
    @After
    fun closeActivities() {
        launched.forEach { runCatching { it.close() } }
    }

    /** Signs a new user up and in on the backend and stores the session as the sign-in page does; returns the reply. */
    protected fun signIn(name: String = "Tester"): LoginModel {
        val email = "${name.lowercase()}${System.nanoTime()}@example.com"
        post("sign_up", SignupRequest(name, "u${System.nanoTime()}", email, "Passw0rd!", "Passw0rd!", "01-01-1990", ""))
        val login = Gson().fromJson(post("log_in", LoginRequest(email, "Passw0rd!", "", "android")), LoginModel::class.java)
        runBlocking {
            with(login) {
                UserDataStore(context).saveUserData(data.name, data.user_name, data.email, data.id, auth_token, true,
                    data.profile ?: "", data.is_subscription ?: 0, data.dob, reportCount, data.subscription_plan_id)
            }
        }
        return login
    }

    /** A request to the backend stand-in, outside the app (to set up another user's side); returns the body. */
    protected fun post(path: String, body: Any, token: String? = null): String {
        val request = Request.Builder().url("http://127.0.0.1:3020/api/$path")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; it.body!!.string() }
    }

    protected fun waitForText(text: String, timeoutMillis: Long = 15_000) = compose.waitUntil(timeoutMillis) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }
}
