/*
 * Calls the app's own Repository directly, taken from a LoginViewModel of the launched activity,
 * to check sign-up, login and profile replies without using the UI. The steps must run in order:
 * sign-up creates the user, a wrong password must come back as a Failure with a message, the
 * correct one returns a token, and that token is saved to UserDataStore before getProfile is
 * called.
 */
package com.briroza.share.app

import androidx.lifecycle.ViewModelProvider
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.requestModel.LoginRequest
import com.briroza.share.app.modelClass.requestModel.SignupRequest
import com.briroza.share.app.utils.UserDataStore
import com.briroza.share.app.viewModels.LoginViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The backend stand-in answers the app's own Repository, through Retrofit, OkHttp and the auth interceptor. */
class BackendTest : AppTest() {

    @Test
    fun signUpLogInAndProfileComeBackFromTheStandIn() {
        lateinit var viewModel: LoginViewModel
        // The view model is taken from the launched activity so that its repository is the one the
        // app itself uses.
        launch().onActivity { viewModel = ViewModelProvider(it)[LoginViewModel::class.java] }
        val repository = viewModel.repository
        val email = "backend${System.nanoTime()}@example.com"
        runBlocking {
            val signup = repository.signup(SignupRequest("Ann", "ann${System.nanoTime()}", email, "Passw0rd!", "Passw0rd!", "01-01-1990", "")).first()
            assertTrue(signup is UIState.Success)
            val wrong = repository.loginUser(LoginRequest(email, "nope", "", "android")).first()
            // A refused login must arrive as a Failure whose throwable has a non-blank message,
            // not as an exception.
            assertTrue(wrong is UIState.Failure && wrong.throwable?.message?.isNotBlank() == true)
            val login = repository.loginUser(LoginRequest(email, "Passw0rd!", "", "android")).first() as UIState.Success
            // The session is saved first so that getProfile has the new auth token to send.
            UserDataStore(context).saveUserData("Ann", "ann", email, login.data.data.id, login.data.auth_token, true, "", 0, "", 0, 0)
            val profile = repository.getProfile().first() as UIState.Success
            assertEquals(email, profile.data.data.email)
        }
    }
}
