package com.briroza.share.app

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import com.briroza.share.app.modelClass.requestModel.SendNearbyMessage
import com.briroza.share.app.modelClass.responseModel.ChatUserModel
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.google.gson.Gson
import java.security.SecureRandom
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A place of its own for each test and run (the backend counts every user with a location as nearby, nearest
 * first). SecureRandom: kotlin's Random repeats its numbers from run to run in the Robolectric sandbox.
 */
data class Spot(val lat: Double = random.nextDouble() * 100 - 50, val lng: Double = random.nextDouble() * 340 - 170)

private val random = SecureRandom()

/**
 * The started app's location services (the activity's LocationManager): on with a fix at [spot], or off when
 * [spot] is null. Each switch reaches the app as a PROVIDERS_CHANGED broadcast.
 */
fun ActivityScenario<MainActivity>.locate(spot: Spot?) = onActivity {
    val manager = shadowOf(it.getSystemService(LocationManager::class.java)!!)
    manager.setLocationEnabled(spot != null)
    listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { p -> manager.setProviderEnabled(p, spot != null) }
    spot?.let { manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = it.lat; longitude = it.lng }) }
}

/**
 * Shared by the chat tests: users placed near each other on the backend, and the device's location. The screen is
 * a phone's: on the default 320x470 px the Chats tab's header and message box leave its list no height.
 */
@Config(qualifiers = "w360dp-h740dp")
abstract class ChatAppTest : AppTest() {

    @Before
    fun online() = goOnline(context)

    /** Signs [name] up and in and stores its location at [spot] (getAllChatUser stores the caller's location). */
    protected fun shopperAt(spot: Spot, name: String): LoginModel = signIn(name).also { nearby(spot, it.auth_token) }

    /** Shoppers at [spot]; ten keep a nearby message sent from there away from other tests' users. */
    protected fun crowdAt(spot: Spot, count: Int = 10) = (1..count).map { shopperAt(spot, "Shopper$it") }

    protected fun nearby(spot: Spot, token: String, page: Int = 1): ChatUserModel = Gson().fromJson(
        get("getAllChatUser?latitude=${spot.lat}&longitude=${spot.lng}&pageNo=$page", token), ChatUserModel::class.java)

    protected fun get(path: String, token: String): String = OkHttpClient().newCall(
        Request.Builder().url("http://127.0.0.1:3020/api/$path").header("Authorization", "Bearer $token").build()
    ).execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; it.body!!.string() }

    private var scenario: ActivityScenario<MainActivity>? = null

    /** Starts the app; the end of the test closes it. */
    protected fun start() = launch().also { scenario = it }

    /**
     * Closing clears the view models: a DataStore write still running in one of their scopes (the chat page's
     * report count) would otherwise wait on a main-thread task the next test drops, and block its clearSession.
     */
    @After
    fun close() {
        scenario?.close()
    }

    /** Starts the app with the location permission granted and the device at [spot] (location off when null). */
    protected fun launchAt(spot: Spot?): ActivityScenario<MainActivity> {
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return start().also { it.locate(spot) }
    }

    protected fun openChats(spot: Spot, firstName: String) = launchAt(spot).also { waitForText(firstName) }
}

/** The Chats tab (nearby shoppers by location, send to nearby, delete a chat). */
class ChatsTest : ChatAppTest() {

    private fun send(text: String) {
        if (text.isNotEmpty()) compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithText("Send to Nearby").performClick()
    }

    @Test
    fun nearbyShoppersShowAndTakeANearbyMessageTheRowsOpenOrDeleteAChat() {
        val spot = Spot()
        crowdAt(spot)
        signIn("Me")
        openChats(spot, "Shopper1")
        waitForText("5 of 5 messages left today")

        send("Fresh bread at the corner shop")
        waitForText("Message sent to nearby users.")
        waitForText("Message sent to 10 nearby users")
        compose.onNodeWithText("Done").performClick()
        waitForText("4 of 5 messages left today")

        compose.onNodeWithText("Shopper1").performClick()
        waitForText("Type something...")
        waitForText("Fresh bread at the corner shop")
        Espresso.pressBack()
        waitForText("Send to Nearby")

        compose.onNode(hasText("Shopper1") and hasClickAction()).performTouchInput { swipeLeft() }
        waitForText("Chat deleted successfully")
        compose.onAllNodesWithText("Shopper1").assertCountEquals(0)

        compose.onNodeWithContentDescription("Notifications").performClick()
        waitForText("Notifications")
    }

    @Test
    fun theListLoadsTheNextPageAtItsEnd() {
        val spot = Spot()
        val crowd = crowdAt(spot, 11)
        signIn("Me")
        openChats(spot, "Shopper1")
        val list = compose.onNode(hasScrollToIndexAction())
        list.performScrollToIndex(9)
        compose.waitUntil(10_000) { runCatching { list.performScrollToNode(hasText("Shopper11")) }.isSuccess }
        // The next page goes below the first (the rows are keyed by user id): the nearest stay on top.
        val indexOf = list.fetchSemanticsNode().config[SemanticsProperties.IndexForKey]
        assertEquals(listOf(0, 10), listOf(crowd[0], crowd[10]).map { indexOf(it.data.id) })
    }

    @Test
    fun anEmptyMessageIsRefusedAndASpentQuotaShowsTheServersMessage() {
        val spot = Spot()
        crowdAt(spot)
        val me = signIn("Me")
        repeat(5) { post("sendNearbyMessage", SendNearbyMessage("Hello $it", "${spot.lat}", "${spot.lng}"), me.auth_token) }
        openChats(spot, "Shopper1")
        waitForText("0 of 5 messages left today")

        send("")
        waitForText("Please enter a message")
        send("One more")
        waitForText("You have used all your free messages for today")
        compose.onAllNodesWithText("Message sent to nearby users.").assertCountEquals(0)
    }

    @Test
    fun switchingLocationOffShowsTheEnableDialogAndOnAgainLoadsTheList() {
        val spot = Spot()
        shopperAt(spot, "Neighbour")
        signIn("Me")
        val scenario = launchAt(null)
        waitForText("Enable Location Services")
        compose.onNodeWithText("Cancel").performClick()
        compose.waitUntil { compose.onAllNodesWithText("Enable Location Services").fetchSemanticsNodes().isEmpty() }
        scenario.locate(spot)
        waitForText("Neighbour")
    }
}
