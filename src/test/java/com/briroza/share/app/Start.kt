package com.briroza.share.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the start command runs it from main() to launch the app under Robolectric, the app's host here.
 * Steps (from the command's arguments): "tap:TEXT", "type:LABEL=TEXT", "back", "wait:MILLIS".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
open class StartDriver {
    @get:Rule
    val compose = createEmptyComposeRule()

    open val screenshots = false

    @Test
    fun drive() {
        val out = File(System.getProperty("start.out", "app/target/start")).apply { mkdirs() }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        val steps = System.getProperty("start.steps", "").split('\u0000').filter { it.isNotBlank() }
        compose.mainClock.advanceTimeBy(2_000)
        show(scenario, out, 0, "start")
        steps.forEachIndexed { i, step ->
            when {
                step.startsWith("tap:") -> compose.onAllNodesWithText(step.removePrefix("tap:"), substring = true).onFirst().performClick()
                step.startsWith("type:") -> {
                    val (label, text) = step.removePrefix("type:").split("=", limit = 2)
                    // The field nearest to the node that shows the label (a placeholder is often drawn beside the field).
                    val at = compose.onAllNodesWithText(label, substring = true).onFirst().fetchSemanticsNode().boundsInRoot.center
                    val fields = compose.onAllNodes(hasSetTextAction())
                    val nearest = fields.fetchSemanticsNodes().withIndex().minBy { (it.value.boundsInRoot.center - at).getDistance() }.index
                    fields[nearest].performTextInput(text)
                }
                step == "back" -> Espresso.pressBack()
                step.startsWith("wait:") -> compose.mainClock.advanceTimeBy(step.removePrefix("wait:").toLong())
                else -> error("unknown step: $step")
            }
            compose.waitForIdle()
            Thread.sleep(300)
            compose.mainClock.advanceTimeBy(500)
            show(scenario, out, i + 1, step)
        }
    }

    private fun show(scenario: ActivityScenario<MainActivity>, out: File, index: Int, step: String) {
        println("==== after $step")
        println(compose.onRoot(useUnmergedTree = false).printToString())
        if (!screenshots) return
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(out, "screen-$index.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("(screenshot: $file)")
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
