package app.chat

// ============================================================
// BlockedUsers
// ============================================================
data class BlockedUserUiModel(
    val userId      : Int,
    val name        : String,
    val blockedDate : String,
    val profile_img : String?,
    val isUnblocking: Boolean = false,
)
