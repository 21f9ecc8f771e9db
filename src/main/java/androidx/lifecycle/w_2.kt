/*
 * Holds one or two captured values and, when invoked, runs the body chosen by n against them and
 * the argument. Most bodies read a screen state or view-model state, emit a text through
 * MessageBus and then clear that text so it is shown once. Other bodies attach a lifecycle scope
 * as an observer, run a block with interruption turned into cancellation, compare two values, map
 * a swipe offset to a direction, or replace a stored job. Each body returns Unit except the
 * comparison, the blocking call and the job swap, which return their own results.
 */
package androidx.lifecycle

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.briroza.share.app.MainActivity
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.LocationState
import com.briroza.share.app.modelClass.responseModel.CardData
import com.briroza.share.app.modelClass.responseModel.UserNotificationData
import com.briroza.share.app.viewModels.ChatDetailViewModel
import com.briroza.share.app.viewModels.ChatViewModel
import com.briroza.share.app.viewModels.ProfileViewModel
import com.briroza.share.app.viewModels.ReportBlockViewModel
import com.briroza.share.app.viewModels.SubscriptionViewModel
import com.briroza.share.app.viewModels.WatchAdsViewModel

import dd.e2_2

import app.flow.p7_2

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import messaging.MessageBus

import app.chat.ProfileUiState
import app.chat.SubscriptionUiState
import app.chat.WatchAdsUiState

/**
 * Suspend block whose body is selected by [n]. Blocks built with one value read it from [p]
 * and take the invocation argument as their receiver; blocks built with two values read [o] and [p].
 */
class w_2 : suspend (Any?) -> Any? {
    val n: Int
    val p: Any?
    var o: Any? = null

    /**
     * o stays null here; bodies 0, 1, 2 and the job swap read only p and the receiver.
     */
    constructor(p: Any?, n: Int) {
        this.n = n
        this.p = p
    }

    constructor(o: Any?, p: Any?, n: Int) {
        this.n = n
        this.o = o
        this.p = p
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Any n outside 0 to 13 falls to the job-swap body, so it needs a CoroutineScope receiver
        // and an x0.g_2 in p.
        when (n) {
            0 -> {
                val scope = receiver as CoroutineScope
                val scopeImpl = p as LifecycleCoroutineScopeImpl
                val lifecycle = scopeImpl.lifecycle
                // Lifecycle states are ordered with DESTROYED first, so this test fails only for a
                // destroyed lifecycle; then the receiver scope is cancelled instead of adding an
                // observer.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(scopeImpl)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                return Unit
            }
            1 -> {
                // Runs the blocking call so that cancelling the parent job interrupts this thread.
                val coroutineContext = (receiver as CoroutineScope).coroutineContext
                val block = p as od.k
                // An InterruptedException raised anywhere in this block becomes a
                // CancellationException with the interruption as its cause.
                try {
                    val blocker = e2_2()
                    blocker.s = dd.d0_2.s(dd.d0_2.p(coroutineContext), true, blocker)
                    val stateUpdater = e2_2.t
                    while (true) {
                        val state = stateUpdater.get(blocker)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                e2_2.l(state)
                                throw NullPointerException()
                            }
                        } else if (!stateUpdater.compareAndSet(blocker, state, 0)) {
                            continue
                        }
                        // The finally step calls blocker.k() whether the block returns or throws.
                        try {
                            return block.invoke()
                        } finally {
                            blocker.k()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            2 -> {
                val current = receiver as e5.v0_2
                // Example: receiver.a = 3 and p.a = 5 give true; receiver.a = 7 gives false, as
                // does a receiver that is not an e5.c_2.
                return current is e5.c_2 && current.a <= (p as e5.c_2).a
            }
            3 -> {
                val swipeState = o as p7_2
                val currentValue = swipeState.a.f.value as SwipeToDismissBoxValue
                var direction = SwipeToDismissBoxValue.Settled
                // When the swipe is settled, onDirection is not called at all.
                if (currentValue != direction) {
                    val onDirection = p as (SwipeToDismissBoxValue) -> Unit
                    val offset = swipeState.a.h
                    // The direction follows the sign of the current offset.
                    if (offset.h() != 0.0f && !offset.h().isNaN()) {
                        direction = if (offset.h() > 0.0f) {
                            SwipeToDismissBoxValue.StartToEnd
                        } else {
                            SwipeToDismissBoxValue.EndToStart
                        }
                    }
                    onDirection(direction)
                }
                return Unit
            }
            4 -> {
                (o as MainActivity).controller = p as w5.y_2
                return Unit
            }
            5 -> {
                val viewModel = o as ReportBlockViewModel
                val state = p as MutableState<*>
                val current = state.value as UIState<*>
                // Loading and Idle leave the state and messages untouched; any other unlisted
                // UIState throws.
                if (current !is UIState.Loading) {
                    if (current is UIState.Success<*>) {
                        val success = state.value as UIState.Success<*>
                        val commonModel = success.data as CommonModel
                        // Each outcome emits one message and then calls resetState; a Failure with
                        // no throwable message uses the fixed fallback text.
                        MessageBus.emitMessage(commonModel.message)
                        viewModel.resetState()
                    } else if (current is UIState.Failure<*>) {
                        val failure = state.value as UIState.Failure<*>
                        val throwable = failure.throwable
                        MessageBus.emitMessage(throwable?.message ?: "Something went wrong")
                        viewModel.resetState()
                    } else if (current != UIState.Idle) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            6 -> {
                // The message is emitted before it is cleared from uiState.
                MessageBus.emitMessage(o as String)
                val flow = (p as ChatDetailViewModel).uiState
                // Retries until compareAndSet sees the same value it copied, so a change made in
                // between is kept instead of overwritten.
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(current, current.copy(message = null)))
                return Unit
            }
            7 -> {
                val list = o as SnapshotStateList<UserNotificationData>
                val state = p as MutableState<*>
                // Only a Success replaces the list; on any other state the previously shown
                // notifications stay.
                if (state.value is UIState.Success<*>) {
                    val success = state.value as UIState.Success<*>
                    val notifications = success.data as List<UserNotificationData>
                    // Clearing before adding makes the list match the result exactly, with no
                    // entries left over from an earlier load.
                    list.clear()
                    list.addAll(notifications)
                }
                return Unit
            }
            8 -> {
                val message = ((o as MutableState<*>).value as SubscriptionUiState).message
                // clearMessage runs only after a non-null message has been emitted.
                if (message != null) {
                    val viewModel = p as SubscriptionViewModel
                    MessageBus.emitMessage(message)
                    viewModel.clearMessage()
                }
                return Unit
            }
            9 -> {
                val cards = o as List<*>
                val selectedCardId = p as MutableState<String?>
                // A card is chosen only while none is selected and the list is non-empty, so an
                // existing choice is never replaced.
                if (selectedCardId.value == null && !cards.isEmpty()) {
                    selectedCardId.value = (dc.m_2.U0(cards) as CardData).id
                }
                return Unit
            }
            10 -> {
                val flow = (p as ProfileViewModel).uiState
                val state = o as MutableState<*>
                // Each clear sets both messages to null in the view model's flow; the error check
                // below reads state.value again, not the flow.
                val successMessage = (state.value as ProfileUiState).successMessage
                if (successMessage != null) {
                    MessageBus.emitMessage(successMessage)
                    do {
                        val current = flow.value
                    } while (!flow.compareAndSet(current, current.copy(successMessage = null, errorMessage = null)))
                }
                val errorMessage = (state.value as ProfileUiState).errorMessage
                if (errorMessage != null) {
                    MessageBus.emitMessage(errorMessage)
                    do {
                        val current = flow.value
                    } while (!flow.compareAndSet(current, current.copy(successMessage = null, errorMessage = null)))
                }
                return Unit
            }
            11 -> {
                val message = ((o as MutableState<*>).value as WatchAdsUiState).message
                if (message != null) {
                    val viewModel = p as WatchAdsViewModel
                    // A blank message is not emitted but is still cleared below.
                    if (message.isNotBlank()) {
                        MessageBus.emitMessage(message)
                    }
                    val flow = viewModel.uiState
                    do {
                        val current = flow.value
                    } while (!flow.compareAndSet(current, current.copy(message = null)))
                }
                return Unit
            }
            12 -> {
                val viewModel = o as ChatViewModel
                val flow = viewModel.uiState
                val current = flow.value
                val locationState = p as LocationState
                val updated = current.copy(locationState = locationState)
                // Here value is assigned directly, without the compareAndSet retry used by the
                // other bodies.
                flow.value = updated
                // The new location is stored before reverse geocoding is requested for its
                // coordinates.
                viewModel.reverseGeocode(locationState.latitude, locationState.longitude, true)
                return Unit
            }
            13 -> {
                val viewModel = o as ChatViewModel
                val flow = viewModel.uiState
                val current = flow.value
                val resources = viewModel.resources
                // A null localizedMessage is replaced before it is formatted into
                // geocoding_failed.
                val localizedMessage = (p as Exception).localizedMessage
                val updated = current.copy(
                    errorMessage = resources.getString(R.string.geocoding_failed, localizedMessage ?: "")
                )
                flow.value = updated
                return Unit
            }
            else -> {
                // Launches a new job after taking the previous one, then stores it if no other job was stored meanwhile.
                val scope = receiver as CoroutineScope
                val holder = p as x0.g_2
                // The previous job is taken out of the holder and handed to the new job's block;
                // it is not cancelled here.
                val previous = holder.b.getAndSet(null) as Job?
                val jobReference = holder.b
                val job = scope.launch(block = l0.h_2(previous, holder, null, 20))
                var stored = false
                // Example: if no job was stored meanwhile, the swap succeeds and true is returned;
                // if another job was stored, false is returned and that job stays; only a null
                // seen after a failed swap retries.
                while (true) {
                    if (jobReference.compareAndSet(null, job)) {
                        stored = true
                    } else if (jobReference.get() == null) {
                        continue
                    }
                    return stored
                }
            }
        }
    }
}
