/*
 * Maps a throwable to a user-facing message and writes it into the chat view model's screen state,
 * ending loading; variant 0 also clears the pagination flag.
 */
package app.chat

import app.data.ModelException
import app.data.ResultException
import com.briroza.share.app.R
import com.briroza.share.app.viewModels.ChatViewModel

class ChatErrorHandler2(
    private val variant: Int,
    private val viewModel: ChatViewModel
) {
    suspend fun handle(throwable: Throwable) {
        val res = viewModel.resources
        val screenState = viewModel.screenState
        // Model errors keep their own message, result errors always show the no-connection text,
        // and other errors fall back to a generic string only when their message is null.
        val msg = when (throwable) {
            is ModelException -> throwable.message ?: res.getString(R.string.api_error)
            is ResultException -> res.getString(R.string.no_internet_connection)
            else -> throwable.message ?: res.getString(R.string.something_went_wrong)
        }
        screenState.value = if (variant == 0) {
            screenState.value.copy(
                isLoading = false,
                isPaginating = false,
                errorMessage = msg
            )
        } else {
            screenState.value.copy(
                isLoading = false,
                errorMessage = msg
            )
        }
    }
}
