package com.briroza.share.app

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipe
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.test.platform.app.InstrumentationRegistry
import com.briroza.share.app.utils.FcmService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Not a test: the start command runs it from main() to launch the app under Robolectric, the app's host here, and to
 * act as a person's touch and the device would. Steps (from the command's arguments):
 * "tap:TEXT[#N]", "type:LABEL=TEXT", "swipe:TEXT", "back", "wait:MILLIS", "allow", "locate:LAT,LNG" or "locate:off",
 * "push:JSON", "tap-notification", "pick:FILE", "relaunch". README.md says what each does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
open class StartDriver {
    @get:Rule
    val compose = createEmptyComposeRule()

    open val screenshots = false

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private var notificationsShown = 0
    private var toastsShown = 0

    @Test
    fun drive() {
        val out = File(System.getProperty("start.out", "app/target/start")).apply { mkdirs() }
        val steps = System.getProperty("start.steps", "").split('\u0000').filter { it.isNotBlank() }
        // A device has its network; the app's NetworkHelper asks for NET_CAPABILITY_INTERNET.
        goOnline(app)
        // On a device the app's effects resume on the main thread; the test rule's effect dispatcher resumes them where
        // the awaited work ended, and the navigation they do would be refused off the main thread.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() { override fun isMainThread() = true })
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.mainClock.advanceTimeBy(2_000)
        show(out, 0, "start")
        steps.forEachIndexed { i, step ->
            val (verb, arg) = (step.split(":", limit = 2) + "").let { it[0] to it[1] }
            try {
                when (verb) {
                    "tap" -> tap(arg)
                    "type" -> arg.split("=", limit = 2).let { (label, text) -> type(label, text) }
                    "swipe" -> find(arg).performTouchInput { swipe(center, center - Offset(600f, 0f), 300) }
                    "back" -> Espresso.pressBackUnconditionally()
                    "wait" -> repeat((arg.toLong() / 100).toInt()) { Thread.sleep(100); compose.mainClock.advanceTimeBy(100) }
                    "allow" -> allow()
                    "locate" -> scenario.locate(arg.takeIf { it != "off" }?.split(",")?.map { it.trim().toDouble() }?.let { (lat, lng) -> Spot(lat, lng) })
                    "push" -> Robolectric.buildService(FcmService::class.java).create().get()
                        .onMessageReceived(RemoteMessage(Bundle().apply { putString("message", arg) }))
                    "tap-notification" -> tapNotification()
                    "pick" -> pick(File(arg).absoluteFile)
                    "relaunch" -> { scenario.close(); scenario = ActivityScenario.launch(MainActivity::class.java) }
                    else -> error("unknown step")
                }
            } catch (e: Throwable) {
                println("(step \"$step\" failed: ${e.message?.lines()?.first()})")
            }
            compose.waitForIdle()
            Thread.sleep(300)
            compose.mainClock.advanceTimeBy(if (verb == "relaunch") 2_000 else 500)
            show(out, i + 1, step)
        }
    }

    /** The root of [node]'s window; the window made last lies on top (a dialog or a sheet over the page). */
    private fun window(node: SemanticsNode): Int = generateSequence(node) { it.parent }.last().id

    /**
     * The node a person means by [text] ("TEXT" or "TEXT#N", the Nth in the printed order): in the top window that
     * shows it, as text or as content description, the clickable ones first, then the exact ones. One that lies
     * further down a list is scrolled to first.
     */
    private fun find(text: String, clickable: Boolean = false): SemanticsNodeInteraction {
        val (words, nth) = words(text)
        val matcher = hasText(words, substring = true) or hasContentDescription(words, substring = true)
        if (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) {
            compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().forEach { list ->
                runCatching { node(list.id).performScrollToNode(matcher) }
            }
        }
        var nodes = compose.onAllNodes(matcher).fetchSemanticsNodes()
        check(nodes.isNotEmpty()) { "nothing shows \"$words\"" }
        val top = nodes.maxOf(::window)
        nodes = nodes.filter { window(it) == top }
        if (clickable) nodes.filter { SemanticsActions.OnClick in it.config }.ifEmpty { null }?.let { nodes = it }
        nodes.filter { n -> (n.texts() + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it == words } }
            .ifEmpty { null }?.let { nodes = it }
        val id = nodes.getOrNull(nth - 1)?.id ?: error("${nodes.size} nodes show \"$words\"")
        return node(id).also { runCatching { it.performScrollTo() } }
    }

    private fun node(id: Int) = compose.onNode(SemanticsMatcher("#$id") { it.id == id })

    /** "TEXT#N": the words, and which of the nodes that show them (the first when no number is given). */
    private fun words(text: String) = text.substringAfterLast('#').toIntOrNull()?.let { text.substringBeforeLast('#') to it } ?: (text to 1)

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** A clickable node is clicked; in a text that holds more than [text] (a link in a sentence), the words are tapped. */
    private fun tap(text: String) {
        val node = find(text, clickable = true)
        val fetched = node.fetchSemanticsNode()
        val config = fetched.config
        val words = words(text).first
        val shown = fetched.texts().joinToString("")
        when {
            SemanticsProperties.Disabled in config -> println("(\"$text\" is disabled)")
            SemanticsActions.OnClick in config -> node.performSemanticsAction(SemanticsActions.OnClick)
            shown.length > words.length && shown.contains(words) -> {
                val layouts = mutableListOf<TextLayoutResult>()
                config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
                val at = shown.indexOf(words) + words.length / 2
                val box = layouts[0].getBoundingBox(at)
                // Without native graphics (Arm), Robolectric's text layout places no character within a line.
                check(layouts[0].getOffsetForPosition(box.center) in at - words.length / 2..at + words.length / 2) {
                    "this host's text layout can't place \"$words\" in its text (Robolectric draws text on x86-64 Linux only)"
                }
                node.performTouchInput { click(box.center) }
            }
            else -> node.performClick()
        }
    }

    /** Into the field nearest to the node that shows [label] (a placeholder is often drawn beside the field). */
    private fun type(label: String, text: String) {
        val at = find(label).fetchSemanticsNode()
        val field = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().filter { window(it) == window(at) }
            .minBy { (it.boundsInRoot.center - at.boundsInRoot.center).getDistance() }
        node(field.id).apply { runCatching { performScrollTo() } }.performTextReplacement(text)
    }

    /** The host's permission prompt over the app (it pauses the app) answered "Allow" for what the app asked last. */
    private fun allow() {
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission ?: error("the app asked for no permission")
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        scenario.moveToState(Lifecycle.State.RESUMED)
    }

    /** A tap on the newest notification: its intent reaches the open app (it asks for CLEAR_TOP, SINGLE_TOP), or starts it. */
    private fun tapNotification() {
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications
        val intent = shadowOf(posted.lastOrNull()?.contentIntent ?: error("no notification")).savedIntent
        if (scenario.state == Lifecycle.State.DESTROYED) scenario = ActivityScenario.launch(intent)
        else scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
    }

    /** The picker the app opened for a result (the gallery) answers with [file]. */
    private fun pick(file: File) = scenario.onActivity { activity ->
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .lastOrNull { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS } ?: error("no picker is open")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun show(out: File, index: Int, step: String) {
        println("==== after $step")
        // Every open window: the page, and any dialog or sheet over it.
        println(compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
        // What the app asked the host to open (a share sheet, the settings), the notifications and toasts it showed.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { started ->
            println("(the app started: ${started.toUri(0)})")
            @Suppress("DEPRECATION") started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { println("  (with: ${it.toUri(0)})") }
        }
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications
        posted.drop(notificationsShown).forEach {
            println("(notification: ${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")})")
        }
        notificationsShown = posted.size
        if (ShadowToast.shownToastCount() > toastsShown) println("(toast: ${ShadowToast.getTextOfLatestToast()})")
        toastsShown = ShadowToast.shownToastCount()
        if (scenario.state == Lifecycle.State.DESTROYED) return
        scenario.onActivity { activity ->
            if (activity.isFinishing) println("(the app has closed)")
            if (!screenshots) return@onActivity
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(out, "screen-$index.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("(screenshot of the page: $file)")
        }
    }
}

/** The same, drawing real pixels: Robolectric's native graphics exist for x86-64 Linux only. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartDriverWithScreenshots : StartDriver() {
    override val screenshots = true
}

object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("start.steps", args.joinToString("\u0000"))
        Backend.start()
        val x86 = System.getProperty("os.arch") in setOf("amd64", "x86_64")
        val result = JUnitCore.runClasses(if (x86) StartDriverWithScreenshots::class.java else StartDriver::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
