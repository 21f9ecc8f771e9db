/*
 * Bundles one user's profile, premium and plan fields as a single value.
 */
package app.chat

data class UserSessionData(
    val name: String,
    val userName: String,
    val email: String,
    val profilePic: String,
    val isPremium: Int,
    val userId: Int,
    val reportCount: Int,
    val planType: Int
)
