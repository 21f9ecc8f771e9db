/*
 * Drives the app from launch and checks where the splash leads: to Welcome when no login flag is
 * stored, and to the home tabs when the datastore holds ISLOGIN. The Welcome test opens sign-in,
 * sign-up and each legal page in turn, pressing back after each so Welcome is the starting point
 * again. assertPage checks a legal page in four steps: it waits until Welcome is gone, finds the
 * title, searches the view tree for the WebView, and compares the URL it loaded.
 */
package com.briroza.share.app

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import com.briroza.share.app.routes.WebView as WebViewRoute
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.utils.getDatastore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Launch routing, Welcome and its legal pages, the About tab. */
class LaunchTest : AppTest() {

    @Test
    fun withoutSessionTheSplashLeadsToWelcome() {
        launch()
        waitForText("Connect with other shoppers")
        compose.onNodeWithText("Create Account").assertExists()
    }

    @Test
    fun withStoredLoginTheSplashLeadsHomeAndTheAboutTabShowsItsText() {
        // The flag is stored before launch() so it is already there when the app starts and
        // routes.
        runBlocking { context.getDatastore().edit { it[UserDataStore.ISLOGIN] = true } }
        launch()
        waitForText("Watch Ads")
        // Matching text together with a click action picks the tab items, not other text that may
        // carry the same word.
        listOf("Chats", "About", "Account").forEach { compose.onNode(hasText(it) and hasClickAction()).assertExists() }
        compose.onNode(hasText("About") and hasClickAction()).performClick()
        waitForText("MISSION STATEMENT")
    }

    @Test
    fun welcomeOpensSignInSignUpAndTheLegalPages() {
        val scenario = launch()
        waitForText("Create Account")
        compose.onNodeWithText("Sign In").performScrollTo().performClick()
        waitForText("Forgot Password?")
        // Back returns to Welcome, so the next lookup finds its "Create Account" button again.
        Espresso.pressBack()
        compose.onNodeWithText("Create Account").performScrollTo().performClick()
        waitForText("Confirm Password")
        Espresso.pressBack()

        // Waiting here makes sure Welcome is shown again after the second back before its link is
        // scrolled to.
        waitForText("Data Deletion")
        compose.onNodeWithText("Data Deletion").performScrollTo().performClick()
        assertPage(scenario, "Data Deletion", "https://admin.example/public/termandcondition")
        // Robolectric's legacy text layout maps no tap position into the links of the sentence's ClickableText,
        // so these two are opened the way its callbacks do.
        for ((title, url) in listOf("Terms of Service" to "termandcondition", "Privacy Policy" to "privacypolicy")) {
            // onActivity runs the navigation on the main thread, and the route alias keeps it
            // apart from Android's WebView class.
            scenario.onActivity { it.chatController.navController!!.navigate(WebViewRoute(title)) }
            assertPage(scenario, title, "https://admin.example/public/$url")
        }
    }

    private fun assertPage(scenario: ActivityScenario<MainActivity>, title: String, url: String) {
        // The page is known to be open once no node shows "Create Account"; waitUntil throws if
        // that takes over 10 seconds.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Create Account").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(title).assertExists()
        // Robolectric's shadow records the URL handed to the WebView, so the address is checked
        // without any page being fetched.
        scenario.onActivity { activity -> assertEquals(url, shadowOf(findWebView(activity.window.decorView)).lastLoadedUrl) }
        Espresso.pressBack()
    }

    /**
     * Depth-first search in child order: returns the first WebView found, or null when the tree
     * holds none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
