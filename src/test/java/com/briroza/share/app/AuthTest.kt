/*
 * Drives sign-up, sign-in, password reset and session handling through the Compose UI, then checks
 * the results on screen, through direct post calls to the backend and through UserDataStore. Each
 * test launches the activity, waits for known texts and reaches inputs with field, which matches a
 * placeholder to the text field laid over it by position. Emails carry System.nanoTime(), so each
 * run registers fresh users. newUser registers a user by post without signing in, so that user's
 * first sign-in in the UI still shows the free-week page. One test replaces the JVM-wide default
 * ProxySelector and restores it in a finally block.
 */
package com.briroza.share.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import com.briroza.share.app.modelClass.requestModel.LoginRequest
import com.briroza.share.app.modelClass.requestModel.SignupRequest
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.utils.UserDataStore
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Sign up, sign in, forgot password, forced logout on a 401, the free-week page. */
class AuthTest : AppTest() {

    @Test
    fun signUpWithABirthDateFromThePickerCreatesTheUserAndOpensSignIn() {
        launch()
        waitForText("Create Account")
        compose.onNodeWithText("Create Account").performScrollTo().performClick()
        // A nanoTime suffix gives an email the backend has not seen, so the sign-up cannot hit an
        // existing account.
        val email = "new${System.nanoTime()}@example.com"
        fillSignUp("Nora", "nora${System.nanoTime()}", email, "Passw0rd!", "Passw0rd!")
        pickBirthDate("01151990")
        compose.onNodeWithText("Sign Up").performScrollTo().performClick()
        waitForText("Account created successfully, please log in")
        waitForText("Forgot Password?")
        // Logs in directly to read back what the server stored; the picker's 01151990 must come
        // back as dob 15-01-1990.
        val login = Gson().fromJson(post("log_in", LoginRequest(email, "Passw0rd!", "", "android")), LoginModel::class.java)
        assertEquals("Nora" to "15-01-1990", login.data.name to login.data.dob)
    }

    @Test
    fun signInShowsTheServersRefusalThenSavesTheSessionAndOpensHome() {
        val email = newUser()
        post("log_in", LoginRequest(email, "Passw0rd!", "", "android")) // past the first sign-in's free-week page
        launch()
        openSignIn()
        field("Enter your email").performTextInput(email)
        val password = field("Enter your password")
        password.performTextInput("wrong-pass")
        tapSignIn()
        waitForText("Incorrect password")
        password.performTextReplacement("Passw0rd!")
        tapSignIn()
        // "Watch Ads" is the text the tests use to recognise the home screen.
        waitForText("Watch Ads")
        val store = UserDataStore(context)
        runBlocking {
            assertTrue(store.isLogin().first())
            assertTrue(store.getAuthToken().first().isNotBlank())
            assertEquals(email, store.userSessionFlow.first().email)
        }
    }

    @Test
    fun aForbiddenReplyIsShownAsADisabledAccount() {
        // The stand-in has no disabled accounts: a local proxy gives every request the 403 a disabled account gets.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The context "/" matches every path, so every request through the proxy gets the same
            // 403 body.
            createContext("/") { exchange ->
                val body = """{"code":403,"message":"Forbidden"}""".toByteArray()
                exchange.sendResponseHeaders(403, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        val default = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Any HTTP client that consults the default selector now sends every request through
            // the local server.
            override fun select(uri: URI?) = listOf(Proxy(Proxy.Type.HTTP, server.address))
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
        })
        try {
            launch()
            openSignIn()
            field("Enter your email").performTextInput("someone@example.com")
            field("Enter your password").performTextInput("Passw0rd!")
            tapSignIn()
            waitForText("Your account has been disabled by the admin")
        } finally {
            // Restoring the selector in finally keeps later tests in the same JVM off the dead
            // proxy, even when this test fails.
            ProxySelector.setDefault(default)
            server.stop(0)
        }
    }

    @Test
    fun aFirstSignInShowsTheFreeWeekWhichLeadsHome() {
        val email = newUser()
        launch()
        openSignIn()
        field("Enter your email").performTextInput(email)
        field("Enter your password").performTextInput("Passw0rd!")
        tapSignIn()
        waitForText("You’ve unlocked 1 week of free access")
        // Closing the free-week page is what leads on to home.
        compose.onNodeWithContentDescription("Close").performClick()
        waitForText("Watch Ads")
    }

    @Test
    fun forgotPasswordSendsTheServersMessageAndGoesBack() {
        val email = newUser()
        launch()
        openSignIn()
        compose.onNodeWithText("Forgot Password?").performClick()
        waitForText("Please enter your registered email address")
        field("Enter email").performTextInput(email)
        compose.onNodeWithText("Submit").performClick()
        waitForText("Password reset instructions have been sent to $email")
        waitForText("Register")
    }

    @Test
    fun aRejectedTokenSignsOutOnceToASignInPageWhoseBackClosesTheApp() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!! // online, so the Account tab asks for the profile
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // A stored session whose token the server does not accept, so the Account tab's profile
        // request is refused and the app is expected to clear the session (checked just below).
        runBlocking { UserDataStore(context).saveUserData("Ghost", "ghost", "ghost@example.com", 1, "unknown-token", true, "", 0, "", 0, 0) }
        val scenario = launch()
        // The location permission dialog is dismissed first; it covers the tabs.
        waitForText("Location Permission Required")
        compose.onNodeWithText("Cancel").performClick()
        compose.onNode(hasText("Account") and hasClickAction()).performClick()
        waitForText("Forgot Password?")
        runBlocking {
            assertFalse(UserDataStore(context).isLogin().first())
            assertEquals("", UserDataStore(context).getAuthToken().first())
        }
        signIn("Again") // a new session: a recreated activity must not sign it out for the old 401
        scenario.recreate()
        waitForText("Forgot Password?")
        runBlocking { assertTrue(UserDataStore(context).isLogin().first()) }
        // pressBackUnconditionally does not throw when the back press leaves the app, which the
        // isFinishing check needs.
        Espresso.pressBackUnconditionally()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun theFormsRefuseBadInputWithTheirMessagesAndSendNothing() {
        launch()
        openSignIn()
        compose.onNodeWithText("Forgot Password?").performClick()
        waitForText("Please enter your registered email address")
        compose.onNodeWithText("Submit").performClick()
        waitForText("Please enter your email")
        field("Enter email").performTextInput("not-an-email")
        compose.onNodeWithText("Submit").performClick()
        waitForText("Please enter a valid email")
        // Back returns from the reset page to sign-in.
        Espresso.pressBack()
        compose.onNode(hasText("Register") and hasClickAction()).performScrollTo().performClick()

        val email = "refused${System.nanoTime()}@example.com"
        waitForText("Select your date of birth")
        compose.onNodeWithText("Sign Up").performScrollTo().performClick()
        waitForText("Please enter your name")
        val fields = fillSignUp("Rita", "rita${System.nanoTime()}", "rita-at-example.com", "short", "short")
        pickBirthDate("03031985")
        // Each pass submits, waits for the message of the first remaining error and then corrects
        // only that field, so the errors must appear in this order. The last correction sets the
        // confirmation to Passw0rd?, which still differs from Passw0rd!, and no click follows it.
        for ((fix, message) in listOf(
            { fields[2].performTextReplacement(email) } to "Please enter a valid email",
            { fields[3].performTextReplacement("Passw0rd!") } to "Password must be at least 8 characters long",
            { fields[4].performTextReplacement("Passw0rd?") } to "Passwords do not match",
        )) {
            compose.onNodeWithText("Sign Up").performScrollTo().performClick()
            waitForText(message)
            fix()
        }
        // The test requires the reset request for this email to fail, which shows that no sign-up
        // was sent for it.
        assertTrue(runCatching { post("forget_password", mapOf("email" to email)) }.isFailure) // never registered
    }

    /** A user the backend knows, never signed in; returns the email (password Passw0rd!). */
    private fun newUser(): String = "user${System.nanoTime()}@example.com".also {
        post("sign_up", SignupRequest("Una", "u${System.nanoTime()}", it, "Passw0rd!", "Passw0rd!", "01-01-1990", ""))
    }

    private fun openSignIn() {
        waitForText("Create Account")
        // Matching a click action as well picks the button among nodes that show "Sign In".
        compose.onNode(hasText("Sign In") and hasClickAction()).performScrollTo().performClick()
        waitForText("Forgot Password?")
    }

    private fun tapSignIn() = compose.onNode(hasText("Sign In") and hasClickAction()).performClick()

    /** Types into the sign-up fields in order; returns them. */
    private fun fillSignUp(vararg values: String): List<SemanticsNodeInteraction> {
        waitForText("Select your date of birth")
        // zip stops at the shorter list, so passing fewer values fills only the first fields in
        // this order.
        return listOf("Enter your name", "Choose a username", "Enter your email", "Enter your password", "Confirm your password")
            .zip(values) { placeholder, value -> field(placeholder).also { it.performScrollTo().performTextInput(value) } }
    }

    /** Opens the picker, switches it to typing (the way a person enters a far-off date) and confirms. */
    private fun pickBirthDate(mmddyyyy: String) {
        compose.onNodeWithText("Select your date of birth").performScrollTo().performClick()
        compose.onNodeWithContentDescription("Switch to text input mode").performClick()
        compose.onNode(hasSetTextAction() and hasText("Date")).performTextInput(mmddyyyy)
        compose.onNodeWithText("OK").performClick()
        // Reorders MMDDYYYY into the DD-MM-YYYY form the screen shows, e.g. 03031985 becomes
        // 03-03-1985 and 01151990 becomes 15-01-1990.
        val shown = "${mmddyyyy.substring(2, 4)}-${mmddyyyy.substring(0, 2)}-${mmddyyyy.substring(4)}"
        waitForText(shown)
    }

    /** The text field drawn over the placeholder text (AppTextField keeps the placeholder outside the field). */
    private fun field(placeholder: String): SemanticsNodeInteraction {
        // The placeholder text and its text field share a position in the root, so that position
        // links them.
        val hint = compose.onNodeWithText(placeholder).fetchSemanticsNode().positionInRoot
        // single throws when no editable node, or more than one, sits exactly at the placeholder's
        // position.
        val id = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().single { it.positionInRoot == hint }.id
        // Matching by semantics id makes each use look the node up again, not through its
        // placeholder text.
        return compose.onNode(SemanticsMatcher("the field of '$placeholder'") { it.id == id })
    }
}
