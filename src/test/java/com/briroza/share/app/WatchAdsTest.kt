package com.briroza.share.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.briroza.share.app.modelClass.requestModel.LoginRequest
import com.briroza.share.app.modelClass.requestModel.SignupRequest
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.utils.UserDataStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The Watch Ads tab: rewarded ads, daily counts, the Premium Hour Pass and the gates. */
class WatchAdsTest : AppTest() {

    private val here = mapOf("latitude" to "40.7128", "longitude" to "-74.0060")

    /** A second user near this one, so that nearby messages have somebody to reach; returns this user's token. */
    private fun signInNearSomebody(): String {
        val other = signIn("Near").auth_token
        runCatching { post("sendNearbyMessage", here + ("message" to "hello"), other) } // sets the other user's location
        return signIn("Watcher").auth_token
    }

    /** The free (or earned) nearby messages of today are spent, as the backend wants before an ad. */
    private fun spendMessages(token: String) = repeat(5) { post("sendNearbyMessage", here + ("message" to "hi $it"), token) }

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    private fun openTab(shows: String = "Available Rewards") {
        scenario?.close()
        scenario = launch()
        waitForText("Watch Ads")
        compose.onNode(hasText("Watch Ads") and hasClickAction()).performClick()
        waitForText(shows)
    }

    private fun watchAdButton() = compose.onNode(hasText("Watch Ad") and hasClickAction())

    /** A tap through the node's click action: scrolled into view, the buttons still sit under the bottom bar. */
    private fun SemanticsNodeInteraction.tap() = performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

    private fun waitForAd() {
        compose.waitForIdle()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Loading...").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun anAdEarnsMessagesAndTheTwentiethUnlocksThePremiumHourPass() {
        val token = signInNearSomebody()
        spendMessages(token)
        repeat(19) { post("watch-ad", emptyMap<String, String>(), token); spendMessages(token) }
        openTab()
        waitForText("19")
        waitForAd()
        watchAdButton().tap()
        waitForText("100")
        compose.onNodeWithText("20").assertExists()
        compose.waitForIdle()
        assertEquals("Earned: 5 free messages", ShadowToast.getTextOfLatestToast())
        compose.onNode(hasText("Activate Pass") and hasClickAction()).tap()
        waitForText("Activated")
    }

    @Test
    fun unspentFreeMessagesStopTheAdAndAPremiumUserSeesNoAds() {
        val user = signIn("Referrer")
        openTab()
        waitForAd()
        watchAdButton().tap()
        waitForText("First finish all your free messages then watch ads")

        // A friend who signs up with the user's code gives a free month: once active, the user is premium at sign-in.
        val n = System.nanoTime()
        post("sign_up", SignupRequest("Friend", "f$n", "f$n@example.com", "Passw0rd!", "Passw0rd!", "01-01-1990", user.data.referral_code))
        post("activate-referral-plan", emptyMap<String, String>(), user.auth_token)
        val login = Gson().fromJson(post("log_in", LoginRequest(user.data.email, "Passw0rd!", "", "android")), LoginModel::class.java)
        runBlocking { UserDataStore(context).updatePremiumStatus(login.data.is_subscription ?: 0) }
        openTab("You are a premium user")
        compose.onNodeWithText("Ad-free experience unlocked!").assertExists()
        compose.onNode(hasText("Watch Ad") and hasClickAction()).assertDoesNotExist()
    }
}
