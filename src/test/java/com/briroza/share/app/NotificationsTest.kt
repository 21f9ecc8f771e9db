/*
 * Tests the notification list, push messages and the screens those pushes open, calling a local
 * backend directly over HTTP for setup and checks. get and meet make those calls with a user's
 * bearer token, and meet returns the id of the room between two users. deliver builds FcmService
 * under Robolectric and hands it a RemoteMessage whose "message" extra is the JSON of a
 * CustomNotificationsModel. push also checks that exactly one notification was posted and returns
 * the intent that notification would fire. Each activity scenario started is recorded and closed
 * after the test.
 */
package com.briroza.share.app

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import com.briroza.share.app.modelClass.responseModel.CustomNotificationsModel
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.modelClass.responseModel.NotificationData
import com.briroza.share.app.utils.ChatSessionManager
import com.briroza.share.app.utils.FcmService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlin.random.Random
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The notification list, push messages, the push deep links. */
class NotificationsTest : AppTest() {

    /**
     * Runs before every test, with the test context.
     */
    @Before
    fun online() = goOnline(context)

    /**
     * Getters, so each use asks the system service anew; the shadow exposes the notifications
     * posted so far.
     */
    private val manager get() = context.getSystemService(NotificationManager::class.java)!!
    private val notifications get() = shadowOf(manager)

    /**
     * start() adds every scenario here, including ones launched from a notification's intent, so
     * close() shuts them all.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun close() = scenarios.forEach { it.close() }

    /**
     * With no intent the usual launch is used; with one, MainActivity starts from that intent as a
     * notification tap would.
     */
    private fun start(intent: Intent? = null) = (if (intent == null) launch() else ActivityScenario.launch<MainActivity>(intent)).also { scenarios += it }

    /**
     * Throws IllegalStateException naming the path and status code on a non-success response; the
     * body is read inside use so the response is closed.
     */
    private fun get(path: String, token: String): String {
        val request = Request.Builder().url("http://127.0.0.1:3020/api/$path").header("Authorization", "Bearer $token").build()
        return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; it.body!!.string() }
    }

    /** Puts both users at one fresh spot (as the Chats tab does) and returns the room id between them. */
    private fun meet(me: LoginModel, other: LoginModel): String {
        // A random spot, latitude in [-60, 60) and longitude in [-170, 170), which the other user
        // asks about first so that user is already placed there when this user's list is fetched.
        val at = "latitude=${Random.nextDouble(-60.0, 60.0)}&longitude=${Random.nextDouble(-170.0, 170.0)}&pageNo=1"
        get("getAllChatUser?$at", other.auth_token)
        val users = JsonParser.parseString(get("getAllChatUser?$at", me.auth_token)).asJsonObject["data"].asJsonArray
        // first throws NoSuchElementException when the other user is missing from the list.
        return users.map { it.asJsonObject }.first { it["user_id"].asInt == other.data.id }["room_id"].asString
    }

    /** Delivers a push as the host does. */
    private fun deliver(data: NotificationData) = Robolectric.buildService(FcmService::class.java).create().get()
        .onMessageReceived(RemoteMessage(Bundle().apply { putString("message", Gson().toJson(CustomNotificationsModel(data))) }))

    /** Delivers a push and returns the intent of the notification it posted. */
    private fun push(data: NotificationData): Intent {
        // Counting before delivery lets the check below require exactly one new notification.
        val before = notifications.allNotifications.size
        deliver(data)
        assertEquals(before + 1, notifications.allNotifications.size)
        // The shadow of the PendingIntent gives the Intent it wraps, which a tap on the
        // notification would send.
        return shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
    }

    @Test
    fun theListShowsANotificationAndASwipeDeletesIt() {
        val bob = signIn("Bob")
        val me = signIn("Nia")
        // The other user sends a message through the backend, so this user has a notification
        // waiting when the app opens.
        post("sendMessage", mapOf("room_id" to meet(me, bob), "message" to "See you at aisle 5"), bob.auth_token)
        start()
        // The location prompt shows on launch and is dismissed before the notifications button is
        // pressed.
        waitForText("Location Permission Required")
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithContentDescription("Notifications").performClick()
        waitForText("New message from Bob")
        compose.onNodeWithText("See you at aisle 5").assertExists()
        // The message was just sent, so its age shows as zero minutes.
        compose.onNodeWithText("0 minutes ago").assertExists()
        // Swipes 600 px left from the row's centre over 300 ms.
        compose.onNodeWithText("New message from Bob").performTouchInput { swipe(center, center - Offset(600f, 0f), 300) }
        waitForText("Notification deleted successfully")
        waitForText("No Notifications yet")
        // A total of zero from the backend confirms the swipe deleted the notification there too.
        assertEquals(0, JsonParser.parseString(get("get_notification", me.auth_token)).asJsonObject["total"].asInt)
    }

    @Test
    fun aChatPushIsPostedOpensItsChatAndIsSilentWhileThatChatIsOpen() {
        val bob = signIn("Bob")
        val me = signIn("Mia")
        val room = meet(me, bob)
        post("sendMessage", mapOf("room_id" to room, "message" to "Coupons for milk"), bob.auth_token)
        // A type 2 push carrying a room id; the checks below expect it to open that chat.
        val data = NotificationData(user_id = bob.data.id, room_id = room, title = "New message from Bob", message = "Coupons for milk",
            type = 2, username = "Bob")

        val intent = push(data)
        val posted = notifications.allNotifications.last()
        // The posted notification uses "default_channel", and that channel must exist in the
        // manager.
        assertEquals("default_channel", posted.channelId)
        assertNotNull(manager.getNotificationChannel("default_channel"))
        assertEquals("New message from Bob", posted.extras.getCharSequence("android.title").toString())
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("fromPush", false))
        // The whole NotificationData travels in the intent as a parcelable and is compared with
        // equals.
        @Suppress("DEPRECATION") assertEquals(data, intent.getParcelableExtra<CustomNotificationsModel>("notification_data")!!.notificationData)

        // Starting from that intent opens the chat, so the session manager's current room is the
        // one the push named.
        start(intent)
        waitForText("Coupons for milk")
        assertEquals(room, ChatSessionManager.currentRoomId)
        // Delivering the same push again while its chat is open must leave the notification count
        // unchanged.
        val count = notifications.allNotifications.size
        deliver(data)
        assertEquals(count, notifications.allNotifications.size)
    }

    @Test
    fun aNotificationPushOpensTheNotificationList() {
        signIn("Ty")
        // A type 1 push; its intent opens the notification list, which is empty for the newly
        // signed-in user.
        start(push(NotificationData(title = "Nearby", message = "Hello", type = 1)))
        waitForText("No Notifications yet")
        compose.onNodeWithText("Notifications").assertExists()
    }
}
