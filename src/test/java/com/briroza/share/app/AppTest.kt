package com.briroza.share.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.briroza.share.app.utils.UserDataStore
import java.io.File
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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

    protected fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    protected fun waitForText(text: String, timeoutMillis: Long = 15_000) = compose.waitUntil(timeoutMillis) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }
}
