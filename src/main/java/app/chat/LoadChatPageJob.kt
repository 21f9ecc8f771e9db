package app.chat

import com.briroza.share.app.R
import com.briroza.share.app.viewModels.ChatViewModel
import app.net.UserListRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LoadChatPageJob(
    private val viewModel: ChatViewModel,
    private val state: ChatScreenState,
    private val isRefresh: Boolean,
    private val latitude: String,
    private val longitude: String
) {

    suspend operator fun invoke() {
        val _uiState = viewModel.uiState

        // When offline, the error is set on the given state and nothing is requested. The loading
        // flags are not touched.
        if (!viewModel.connectivity.isConnected()) {
            _uiState.value = state.copy(
                error = viewModel.resources.getString(R.string.no_internet_connection)
            )
            return
        }

        // A refresh restarts at page 1; otherwise the next page follows state.currentPage, so 3
        // becomes 4. currentPage itself only advances in the collector after a success.
        val nextPage = if (isRefresh) 1 else state.currentPage + 1

        if (isRefresh) {
            // A refresh clears isEnd so paging can resume after an earlier empty page.
            _uiState.value = state.copy(
                isRefreshing = true, currentPage = 1, isEnd = false
            )
        } else {
            _uiState.value = state.copy(isLoadNextPage = true)
        }

        viewModel.service.requestFlow(
            UserListRequest(
                viewModel.service,
                latitude,
                longitude,
                nextPage.toString(),
                null
            )
        ).flowOn(Dispatchers.IO).catch(ChatPageLoader(viewModel, null, 0))
            .collect(ChatPageCollector(isRefresh, viewModel, nextPage))
    }
}
