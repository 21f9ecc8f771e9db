package com.briroza.share.app

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import com.briroza.share.app.modelClass.requestModel.BlockUserRequest
import com.briroza.share.app.modelClass.requestModel.ReportUserRequest
import com.briroza.share.app.modelClass.requestModel.SendMessageRequest
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.utils.ChatSessionManager
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.viewModels.ChatDetailViewModel
import io.socket.client.Socket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A chat over REST and Socket.IO, report and block from a chat, blocked users, my reports. */
class ChatDetailTest : ChatAppTest() {

    private val spot = Spot()

    /** Another shopper and me at [spot]; returns the other one and the id of our room. */
    private fun meAndNeighbour(name: String): Pair<LoginModel, String> {
        val other = shopperAt(spot, name)
        val me = shopperAt(spot, "Me")
        return other to nearby(spot, me.auth_token).data!!.first { it.user_id == other.data.id }.room_id
    }

    /** Opens the chat with [name]: the first such row, as the list is nearest first (users of other tests may share the name). */
    private fun openChat(name: String) {
        compose.onAllNodes(hasText(name) and hasClickAction()).onFirst().performClick()
        waitForText("Type something...")
    }

    /**
     * The app's socket (a singleton), taken from a chat view model made and cleared at once (before a chat opens:
     * clearing it takes every listener off the socket and disconnects it). socket.io keeps one connection per address
     * for the whole JVM, so an earlier test's app may have left it connected as that test's user: the clearing closes
     * it, as a new process has none, and the chat connects it again with this test's session.
     */
    private fun appSocket(scenario: ActivityScenario<MainActivity>): Socket {
        lateinit var socket: Socket
        scenario.onActivity {
            val store = ViewModelStore()
            val extras = MutableCreationExtras(it.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf("roomId" to "0")) }
            socket = ViewModelProvider.create(store, it.defaultViewModelProviderFactory, extras)[ChatDetailViewModel::class.java].socket
            store.clear()
        }
        return socket
    }

    private fun tapText(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    private fun openAccountRow(row: String) {
        start()
        waitForText("Watch Ads")
        tapText("Account")
        // Scrolled past: the tab's list runs on under the tab bar.
        waitForText("Delete Account")
        compose.onNode(hasText("Delete Account") and hasClickAction()).performScrollTo()
        tapText(row)
    }

    @Test
    fun aChatShowsItsMessagesSendsAndReceivesOverTheSocket() {
        val (bob, room) = meAndNeighbour("Bob")
        post("sendMessage", SendMessageRequest(room, "Hello from Bob", "text"), bob.auth_token)
        val socket = appSocket(openChats(spot, "Bob"))
        openChat("Bob")
        waitForText("Hello from Bob")
        assertEquals(room, ChatSessionManager.currentRoomId)

        compose.onNode(hasSetTextAction()).performTextInput("Hi Bob")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("Hi Bob")

        compose.waitUntil(10_000) { socket.connected() }
        assertTrue(socket.hasListeners("newMessage"))
        Thread.sleep(500) // the socket's join of the room goes ahead of Bob's request
        post("sendMessage", SendMessageRequest(room, "Are the deals still on?", "text"), bob.auth_token)
        waitForText("Are the deals still on?", 10_000)
        val me = runBlocking { UserDataStore(context).getAuthToken().first() }
        compose.waitUntil(5_000) { nearby(spot, me).data!!.first { it.user_id == bob.data.id }.messageCount == 0 }

        Espresso.pressBack()
        waitForText("Send to Nearby")
        assertNull(ChatSessionManager.currentRoomId)
        assertFalse(socket.hasListeners("newMessage"))
        compose.waitUntil(5_000) { !socket.connected() }
    }

    @Test
    fun aChatReportsTheUserThenBlocksThemAndCloses() {
        meAndNeighbour("Rex")
        openChats(spot, "Rex")
        openChat("Rex")
        compose.onNodeWithContentDescription("More Options").performClick()
        tapText("Report")
        waitForText("Harassment or bullying")
        tapText("Harassment or bullying")
        tapText("Submit")
        waitForText("User reported successfully")
        assertEquals(1, runBlocking { UserDataStore(context).userSessionFlow.first().reportCount })

        compose.onNodeWithContentDescription("More Options").performClick()
        tapText("Block")
        waitForText("Block User")
        compose.onNode(hasText("Block") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        waitForText("Rex has been blocked")
        waitForText("Send to Nearby")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Rex").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun blockedUsersListAndUnblockLeavesTheEmptyState() {
        val ivy = signIn("Ivy")
        post("blockUser", BlockUserRequest("${ivy.data.id}", "1"), signIn("Me").auth_token)
        openAccountRow("Blocked Users")
        waitForText("Ivy")
        tapText("Unblock")
        waitForText("No blocked users")
        waitForText("Ivy has been unblocked")
    }

    @Test
    fun myReportsShowWithTheirStatus() {
        val pending = signIn("Pam")
        val reviewed = signIn("Ray")
        val gone = signIn("Gus")
        val others = listOf(signIn("Ann"), signIn("Ben"))
        val me = signIn("Me")
        post("reportUser", ReportUserRequest("${pending.data.id}", "1", "Spam"), me.auth_token)
        listOf(me, *others.toTypedArray()).forEach {
            post("reportUser", ReportUserRequest("${reviewed.data.id}", "2", "Harassment or bullying"), it.auth_token)
        }
        post("reportUser", ReportUserRequest("${gone.data.id}", "4", "Fake profile"), me.auth_token)
        post("deleteAccount", Any(), gone.auth_token)

        openAccountRow("Your Reports")
        waitForText("Spam")
        // Newest first: each reason above its own status.
        val byTop = { texts: List<String> -> texts.sortedBy { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top } }
        assertEquals(listOf("Fake profile", "Harassment or bullying", "Spam"), byTop(listOf("Spam", "Harassment or bullying", "Fake profile")))
        assertEquals(listOf("Resolved", "Reviewing", "Pending"), byTop(listOf("Pending", "Reviewing", "Resolved")))
    }
}
