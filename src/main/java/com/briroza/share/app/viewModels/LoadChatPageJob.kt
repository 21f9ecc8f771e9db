/*
 * Loads one page of chat users for a location into the chat view model's mutable state. It checks
 * the network, marks the state as refreshing or paginating, then requests the page and hands each
 * emission to ChatPageCollector, which stores the page number on success.
 */
package com.briroza.share.app.viewModels

import com.briroza.share.app.R
import kotlinx.coroutines.flow.flowOn

class LoadChatPageJob(
    private val viewModel: ChatViewModel,
    private val state: ChatScreenState,
    private val isRefresh: Boolean,
    private val latitude: String,
    private val longitude: String
) {

    suspend operator fun invoke() {
        val _uiState = viewModel.mutableState

        // Offline, the error is written onto a copy of the given state, so its loading flags are
        // kept as they were.
        if (!viewModel.networkHelper.isConnected()) {
            _uiState.value = state.copy(
                errorMessage = viewModel.resources.getString(R.string.no_internet_connection)
            )
            return
        }

        // A refresh always asks for page 1; otherwise the page follows the given state, so
        // currentPage 3 requests page 4.
        val nextPage = if (isRefresh) 1 else state.currentPage + 1

        if (isRefresh) {
            // A refresh clears isLastPage so paging can resume after an earlier empty page.
            _uiState.value = state.copy(
                isLoading = true, currentPage = 1, isLastPage = false
            )
        } else {
            // Each write copies the passed state rather than the current value, so changes made
            // since it was captured are replaced.
            _uiState.value = state.copy(isPaginating = true)
        }

        viewModel.repository.getAllChatUser(
            latitude,
            longitude,
            nextPage.toString()
        ).flowOn(viewModel.dispatcherProvider.io)
            .collect(ChatPageCollector(isRefresh, viewModel, nextPage))
    }
}
