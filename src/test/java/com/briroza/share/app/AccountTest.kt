package com.briroza.share.app

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.requestModel.LoginRequest
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.viewModels.ChangePassViewModel
import com.briroza.share.app.viewModels.HelpViewModel
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Refer a friend, the Account tab, edit profile, change password, help center. */
class AccountTest : AppTest() {

    /**
     * JUnit runs the base class's clearSession first, so each test starts with the backend up, no
     * stored session, and an online network set here before anything is launched.
     */
    @Before
    fun online() = goOnline(context)

    /**
     * Stays null until home runs, so for a test that never launches, close has nothing to do;
     * AppTest.closeActivities also closes every launched scenario.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    /** Starts the app on Home, past the Chats tab's location dialog. */
    private fun home(): ActivityScenario<MainActivity> = launch().also {
        // The scenario is stored before any waiting, so a timeout in the waits below still leaves
        // it for close to shut down.
        scenario = it
        waitForText("Location Permission Required")
        compose.onNodeWithText("Cancel").performClick()
    }

    private fun openAccount(): ActivityScenario<MainActivity> = home().also {
        // Requiring a click action as well as the text makes onNode pick the tappable tab even if
        // a non-clickable node shows the same word.
        compose.onNode(hasText("Account") and hasClickAction()).performClick()
        // The "Delete Account" row is used throughout these tests as the sign that the Account tab
        // is on screen.
        waitForText("Delete Account")
    }

    /** An Account row: the tab's column is scrolled to its end first, so the row clears the bottom bar. */
    private fun row(text: String) {
        // A 10,000 px scroll overshoots any real list, and the scroll stops at the end, so the
        // column always lands fully scrolled down.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Delete Account")))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
        tap(text)
    }

    /**
     * performScrollTo brings the node into view inside its scrolling parent before the click; more
     * than one match fails the lookup.
     */
    private fun tap(text: String) = compose.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    /**
     * Matching the Button role separates a dialog's button from an Account row with the same
     * label, such as "Sign Out" or "Delete".
     */
    private fun tapButton(text: String) =
        compose.onNode(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()

    /**
     * Editable fields come back in screen order, so the indices used below depend on the order of
     * the fields on each page.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())

    /**
     * Reads the one value the DataStore flow currently holds, that is, the session as stored at
     * this moment.
     */
    private fun session() = runBlocking { UserDataStore(context).userSessionFlow.first() }

    /**
     * post fails on any non-2xx reply, so false means log_in was refused or the request itself
     * failed.
     */
    private fun loginWorks(email: String, password: String) = runCatching { post("log_in", LoginRequest(email, password, "", "android")) }.isSuccess

    @Test
    fun accountTabShowsTheProfileOpensItsPagesAndSignsOut() {
        val login = signIn("Ada")
        openAccount()
        waitForText(login.data.referral_code)
        compose.onNodeWithText("Ada").assertExists()
        compose.onNodeWithText(login.data.email).assertExists()
        compose.onNodeWithText("View Plans").assertExists()
        for ((label, page) in listOf("Help Center" to "Have a question", "Blocked Users" to "No blocked users", "Your Reports" to "No reports found",
            "Premium Membership" to "Available Subscription Plan", "Referral Program" to "Refer a Friend")) {
            row(label)
            // Waiting for the Account page to leave first makes sure the row has navigated, so the
            // back press below never goes to the Account tab itself.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Delete Account")).fetchSemanticsNodes().isEmpty() }
            waitForText(page)
            Espresso.pressBack()
            waitForText("Delete Account")
        }
        row("Sign Out")
        waitForText("Are you sure you want to sign out?")
        tapButton("Sign Out")
        waitForText("Forgot Password?")
        // An empty token after signing out shows the stored session was cleared, not just the
        // screen changed.
        assertEquals("", runBlocking { UserDataStore(context).getAuthToken().first() })
        // The old token must now be refused by the backend as well.
        assertFalse(runCatching { post("getProfile", Any(), login.auth_token) }.isSuccess)
    }

    @Test
    fun deleteAccountRemovesTheUserAndOpensSignIn() {
        val login = signIn("Del")
        openAccount()
        row("Delete Account")
        waitForText("This cannot be undone")
        tapButton("Delete")
        waitForText("Forgot Password?")
        assertFalse(runBlocking { UserDataStore(context).isLogin().first() })
        // Signing in with the user's original password must fail, which shows the account is gone
        // on the server.
        assertFalse(loginWorks(login.data.email, "Passw0rd!"))
    }

    @Test
    fun referFriendShowsCopiesAndSharesTheCode() {
        val code = signIn("Ref").data.referral_code
        val scenario = openAccount()
        row("Referral Program")
        waitForText("Share Code")
        waitForText(code)
        compose.onNodeWithContentDescription("Copy Code").performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap("Share Code")
        scenario.onActivity { activity ->
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("my code $code"))
        }
    }

    @Test
    fun editProfileRefusesAnEmptyNameThenSavesNameAndPicture() {
        signIn("Old")
        val scenario = openAccount()
        row("Edit Profile")
        waitForText("Upload Image")
        // Waits until some field holds the stored name "Old", so that the clearing below acts on
        // the loaded value.
        compose.waitUntil(10_000) { fields().fetchSemanticsNodes().any { it.config.toString().contains("Old") } }
        fields()[0].performTextClearance()
        tapButton("Save")
        waitForText("Please enter your name")
        fields()[0].performTextInput("New Name")

        // The gallery answers with a picture file, as a picker does.
        val picture = File(context.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4)) }
        compose.onNodeWithText("Upload Image").performClick()
        waitForText("Choose option")
        compose.onNodeWithContentDescription("Gallery").performClick()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, request.action)
            // Delivers the picked file to the page as a successful gallery result.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        // Compose's test rule runs effects on an UnconfinedTestDispatcher, so the page's effect resumes after its DataStore
        // write on DataStore's thread (on a device it resumes on the main thread) and its popBackStack would be refused there.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() { override fun isMainThread() = true })
        try {
            tapButton("Save")
            waitForText("Profile updated successfully")
            waitForText("Delete Account")
        } finally {
            // Resetting in finally keeps the main-thread override from leaking into later tests,
            // even when a wait above times out.
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        waitForText("New Name")
        assertEquals("New Name", session().name)
        // The message argument prints the stored picture path if the check fails.
        assertTrue(session().profilePic, session().profilePic.contains("/uploads/"))
    }

    @Test
    fun changePasswordIsAcceptedAndTheNewPasswordSignsIn() {
        val email = signIn("Pat").data.email
        openAccount()
        row("Change Password")
        waitForText("Update Password")
        // Fields in screen order: current password, new password, confirmation.
        listOf("Passw0rd!", "N3wPassword", "N3wPassword").forEachIndexed { i, text -> fields()[i].performTextInput(text) }
        tapButton("Update Password")
        waitForText("Password changed successfully")
        waitForText("Delete Account")
        assertTrue(loginWorks(email, "N3wPassword"))
        // The old password must no longer sign in.
        assertFalse(loginWorks(email, "Passw0rd!"))
    }

    @Test
    fun changePasswordChecksAndTheServersWrongPasswordMessage() {
        signIn("Chk")
        lateinit var viewModel: ChangePassViewModel
        home().onActivity { viewModel = ViewModelProvider(it)[ChangePassViewModel::class.java] }
        // Each case pairs old, new and confirm inputs with the message of the one check it should
        // trip; for example, "short" passes the empty checks and fails on length.
        val cases = listOf(
            Triple("", "N3wPassword", "N3wPassword") to R.string.enter_old_password,
            Triple("Passw0rd!", "", "") to R.string.enter_new_password,
            Triple("Passw0rd!", "short", "short") to R.string.password_lenghth_error,
            Triple("Passw0rd!", "N3wPassword", "") to R.string.confirm_password,
            Triple("Passw0rd!", "Passw0rd!", "Passw0rd!") to R.string.new_password_same_as_old,
            Triple("Passw0rd!", "N3wPassword", "Other1234") to R.string.password_mismatch,
        )
        for ((input, message) in cases) {
            // Resetting before each case makes failure wait for this case's Failure, not the one
            // left by the previous case.
            viewModel.resetState()
            viewModel.changePassword(input.first, input.second, input.third)
            assertEquals(context.getString(message), failure(viewModel.state))
        }
        viewModel.resetState()
        // These inputs pass every local check, so the failure message compared next comes from the
        // server.
        viewModel.changePassword("Wr0ngPassword", "N3wPassword", "N3wPassword")
        assertEquals("Current password is incorrect", failure(viewModel.state))
    }

    @Test
    fun helpCenterSendsTheMessage() {
        signIn("Help")
        openAccount()
        row("Help Center")
        waitForText("Have a question")
        // Fields in screen order: email first, then the message.
        fields()[0].performTextInput("help@example.com")
        fields()[1].performTextInput("The coupons do not load")
        tapButton("Submit")
        waitForText("Thank you for contacting us")
        waitForText("Delete Account")
    }

    @Test
    fun helpCenterRefusesEmptyOrBadFields() {
        signIn("Hlp")
        lateinit var viewModel: HelpViewModel
        home().onActivity { viewModel = ViewModelProvider(it)[HelpViewModel::class.java] }
        for ((email, message, expected) in listOf(
            Triple(" ", "Hi", R.string.enter_email),
            Triple("not-an-email", "Hi", R.string.enter_valid_email),
            Triple("a@example.com", "  ", R.string.enter_message),
        )) {
            viewModel.resetState()
            viewModel.onSubmitClick(email, message)
            assertEquals(context.getString(expected), failure(viewModel.uiState))
        }
    }

    /** The message of the Failure the state settles on; the looper is run here, as waitUntil doesn't while Compose is idle. */
    private fun failure(state: StateFlow<UIState<*>>): String? {
        // The main looper is idled on each poll, so queued view-model work runs while Compose
        // reports itself idle.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); state.value is UIState.Failure }
        // A Failure without a throwable yields null, which then fails the assertEquals.
        return (state.value as UIState.Failure).throwable?.message
    }
}
