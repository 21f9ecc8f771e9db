/*
 * Drives a report-or-block screen for one other user, whose id must arrive in the saved state.
 * Construction starts loading the list of report reasons. onBlockClick and onReportClick each set
 * their own state to Loading and then pass the repository flow to collectInto, which copies
 * Success and Failure results into that state and drops any other UIState the flow emits. Each
 * action has its own StateFlow, so a block result never overwrites a report result. The reset
 * methods return the states to Empty once the screen has handled them.
 */
package com.briroza.share.app.viewModels

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briroza.share.app.data.UIState
import com.briroza.share.app.data.Repository
import com.briroza.share.app.network.NetworkHelper
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.BlockUserRequest
import com.briroza.share.app.modelClass.requestModel.ReportUserRequest
import com.briroza.share.app.modelClass.responseModel.ReportingListModel
import com.briroza.share.app.utils.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class ReportBlockViewModel @Inject constructor(
    val dispatcherProvider: DefaultDispatcherProvider,
    private val repository: Repository,
    private val networkHelper: NetworkHelper,
    resources: Resources,
    private val userDataStore: UserDataStore,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // The report reasons (GET getAllReportUserListing).
    private val mutableReportReasonsState = MutableStateFlow<UIState<ReportingListModel>>(UIState.Empty)
    val reportReasonsState = mutableReportReasonsState.asStateFlow()

    // The result of reporting the user.
    private val mutableReportState = MutableStateFlow<UIState<CommonModel>>(UIState.Empty)
    val actionUserReportedState = mutableReportState.asStateFlow()

    // The result of blocking the user.
    private val mutableBlockState = MutableStateFlow<UIState<CommonModel>>(UIState.Empty)
    val actionState = mutableBlockState.asStateFlow()

    /**
     * A missing otherUserId entry throws here, so the ViewModel cannot be created without it; only
     * block requests use this id, while reports take the target id as a parameter.
     */
    private val otherUserId: Int = savedStateHandle.get<Int>("otherUserId") ?: throw IllegalStateException("Required value was null.")

    init {
        viewModelScope.launch {
            // Connectivity is checked once, at creation; offline, the reasons state goes straight
            // to Failure and no request is made.
            if (!networkHelper.isConnected()) {
                mutableReportReasonsState.value = UIState.Failure(Throwable("No internet connection"))
            } else {
                mutableReportReasonsState.value = UIState.Loading
                collectInto(repository.getAllReportUserListing(), mutableReportReasonsState, "Fetching report reasons failed")
            }
        }
    }

    fun onBlockClick() {
        // Loading is posted synchronously, before the coroutine starts.
        mutableBlockState.value = UIState.Loading
        viewModelScope.launch {
            collectInto(repository.blockUser(BlockUserRequest(otherUserId.toString(), "1")), mutableBlockState, "Block failed")
        }
    }

    /**
     * reportType is the reason's id; otherReportText the reason's text (or what the user typed for
     * "Other"). A successful report stores the user's new report count.
     */
    fun onReportClick(userIdReported: String, reportType: String, otherReportText: String) {
        mutableReportState.value = UIState.Loading
        viewModelScope.launch {
            // A reply with no reportCount stores 0 as the count.
            collectInto(
                repository.reportUser(ReportUserRequest(userIdReported, reportType, otherReportText)),
                mutableReportState,
                "Report failed"
            ) { userDataStore.updateReportCount(it.reportCount ?: 0) }
        }
    }

    /**
     * A result goes into target as Success, or as a Failure with only a message (the fallback
     * text when there is none).
     */
    private suspend fun <T> collectInto(
        flow: Flow<UIState<T>>,
        target: MutableStateFlow<UIState<T>>,
        fallback: String,
        onSuccess: suspend (T) -> Unit = {}
    ) {
        // The upstream request runs on the io dispatcher while the state writes happen in the
        // collector's context. Only an error's message survives: a Failure whose throwable or
        // message is null becomes a new Throwable carrying the fallback, e.g. blockUser failing
        // without a message posts Failure("Block failed").
        flow.flowOn(dispatcherProvider.io)
            .catch { e -> target.value = UIState.Failure(Throwable(e.message ?: fallback)) }
            .collect { result ->
                when (result) {
                    is UIState.Success -> {
                        // onSuccess runs before Success is posted, so a screen reacting to a
                        // successful report can rely on the report count already being stored.
                        onSuccess(result.data)
                        target.value = UIState.Success(result.data)
                    }
                    is UIState.Failure -> target.value = UIState.Failure(Throwable(result.throwable?.message ?: fallback))
                    else -> Unit
                }
            }
    }

    // Puts the block and report results back to their initial value.
    fun resetActionState() {
        mutableReportState.value = UIState.Empty
        mutableBlockState.value = UIState.Empty
    }

    /**
     * Separate from resetActionState, so clearing an action result keeps the loaded reasons.
     */
    fun resetReportReasonsState() {
        mutableReportReasonsState.value = UIState.Empty
    }

}
