/*
 * Records a logged-in user by passing the constructor values to userRepository.saveUser, with
 * isUserLoggedIn fixed to true. It does no validation or network work of its own.
 */
package app.chat

import com.briroza.share.app.viewModels.LoginViewModel

internal class LoginAction(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    private val fcmToken: String,
    private val deviceId: Int,
    private val authToken: String,
    private val expiryDate: String,
    private val userId: Int,
    private val userIdMd5: String,
    private val countryCode: Int,
    private val countryCodeMd5: Int
) {
    suspend operator fun invoke() {
        // The arguments are named, so which saveUser parameter gets each constructor value is
        // fixed here and not by position. isUserLoggedIn is the only value not taken from the
        // constructor.
        viewModel.userRepository.saveUser(
            token = email,
            userName = password,
            userFullName = fcmToken,
            authToken = deviceId,
            expiryDate = authToken,
            isUserLoggedIn = true,
            language = expiryDate,
            userId = userId,
            userIdMd5 = userIdMd5,
            countryCode = countryCode,
            countryCodeMd5 = countryCodeMd5
        )
    }
}
