/*
 * Runs one of twenty-eight suspend bodies, chosen by caseId, against a receiver whose type each
 * case fixes by casting it. Callers either pass an explicit id, use the page constructor (id 11),
 * or wrap a bare suspend block (id 27, which lands in the else branch), and then call the instance
 * as a suspend function. A receiver of the wrong type for its case makes the cast throw
 * ClassCastException. Most cases wait on a delay, an animation, a flow collection or a network
 * request and then return Unit. Cases 4 and 5 return their inner results, and case 6 returns Unit
 * early when its receiver is null.
 */
package app.callbacks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.api.Failure
import app.api.Loading
import app.api.ServiceCallCoroutine
import app.auth.AuthInterceptor
import app.chat.BlockedUsersCollector
import app.chat.ChatDetailCollector
import app.chat.ChatErrorHandler
import app.chat.NotificationCollector
import app.chat.NotificationErrorHandler
import app.chat.ReportBlockErrorHandler
import app.chat.ReportBlockResultCollector
import app.chat.StripeEventCollector
import app.chat.ViewModelErrorHandler
import app.collections.EntryList
import app.core.AdStream
import app.common.FlowCollectorWrapper
import app.core.StateCollector
import app.data.DataStoreHolder
import app.data.ResultException
import app.data.SnackbarController
import app.defaults.Awaiter
import app.events.ListCollector
import app.api.ServiceCallWrapper
import app.progress.ProgressHolder
import app.rooms.ChatRoomCall
import app.state.StateHolderA
import app.storage.Repository
import app.timing.PendingAction
import app.ui.SuspendHelperB
import app.ui.ViewportHolder
import com.briroza.share.app.MainActivity
import com.briroza.share.app.R
import com.briroza.share.app.viewModels.BlockedUsersViewModel
import com.briroza.share.app.viewModels.ChatDetailViewModel
import com.briroza.share.app.viewModels.NotificationViewModel
import com.briroza.share.app.viewModels.ReportBlockViewModel
import com.briroza.share.app.viewModels.ReportsViewModel
import com.briroza.share.app.viewModels.StripeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlin.coroutines.coroutineContext

/**
 * Suspend task that runs one of the stored cases against its receiver.
 *
 * @param receiver Receiver instance passed to the suspend handler.
 * @param caseId Task identifier defined by callers.
 */
class SuspendTask(val receiver: Any?, val caseId: Int) : suspend (Any?) -> Any? {

    /** Page to scroll to, used by case 11 only. */
    var page: Int = 0

    /**
     * Fixes caseId at 11 and stores the target page only after the primary constructor has run, so
     * case 11 reads the value given here rather than the default 0.
     */
    constructor(state: j0.x_2, page: Int) : this(state as Any?, 11) {
        this.page = page
    }

    /** Wraps a plain suspend block; it runs in the fallback case. */
    constructor(block: suspend () -> Any?) : this(block as Any?, 27)

    /**
     * Perform the task selected by [caseId], using [receiver] for whichever suspend body this
     * instance was created to run.
     */
    override suspend fun invoke(scope: Any?): Any? {
        // Fallback error text for cases 22 to 24 when ResultException has no message; case 9
        // declares its own s that hides this one, and case 20 uses a shorter literal instead.
        val s = "No internet connection"
        // Each id from 0 to 26 has its own branch; 27 and any other id go to else, which treats
        // receiver as a suspend block.
        when (caseId) {
            0 -> {
                val tracker = receiver as InteractionTracker
                // Three separate instances go into the collector along with the tracker, so each
                // run starts with fresh ones.
                val firstRef = kotlin.jvm.internal.u_2()
                val secondRef = kotlin.jvm.internal.u_2()
                val thirdRef = kotlin.jvm.internal.u_2()
                // Suspends until the event flow completes or this coroutine is cancelled.
                tracker.source.events().collect(
                    InteractionCollector(firstRef, secondRef, thirdRef, tracker, 0)
                )
            }

            1 -> {
                val b1 = receiver as AbstractSliderNode
                // The result of the await is discarded; the case only suspends until the call
                // returns.
                Awaiter.await(
                    b1,
                    null
                )
            }

            2 -> {
                val host = receiver as FrameLoopHost
                // Calls c() once before the first pass, so it also runs when node is null.
                host.signals?.c()
                // This loop has no exit; the coroutine leaves it only through an exception such as
                // cancellation, so case 2 never reaches the final return.
                while (true) {
                    if (host.node != null) {
                        val a0 = ArgDispatchFunction(2)
                        // The z0_2 built from a0 is handed to whatever v() returns for the current
                        // coroutine context before the node is invalidated, and this happens on
                        // every pass while node is non-null.
                        i1.v_2.v(coroutineContext).a(i1.z0_2(a0, 0))
                        (host.node as FrameNodeImpl?)?.invalidate()
                    }
                    host.signals?.c()
                }
            }

            3 -> {
                val w = receiver as androidx.appcompat.widget.w_2
                // Waits five seconds before checking, so an observer that arrives within that
                // window keeps the job alive.
                delay(5000L)
                // The job in w.e is cancelled only if w.a reports no active observers once the
                // wait is over; otherwise both fields are left as they are.
                if (!(w.a as androidx.lifecycle.f_2<*>).hasActiveObservers()) {
                    val e1 = w.e as Job?
                    if (e1 != null) {
                        e1.cancel(null)
                    }
                    // Clearing the field after cancelling means later checks of w.e see no job,
                    // rather than one that has already been cancelled.
                    w.e = null
                }
            }

            4 -> {
                val f2 = (receiver as c0.f2_2).f as fd.e_2
                // coroutineScope returns only after every child launched inside the block has
                // finished, and its result becomes the result of this call.
                return coroutineScope(
                    CollectBlock(
                        f2,
                        null,
                        6
                    )
                )
            }

            5 -> {
                val a4 = (receiver as StateHolderA).loader
                // Returns the loader's result directly instead of Unit.
                return a4.load()
            }

            6 -> {
                // A nullable cast, so a null receiver returns Unit at once, without the delay.
                val action = receiver as PendingAction?
                if (action == null) {
                    return Unit
                }
                // The action runs only after 300 ms; if the coroutine is cancelled during the
                // delay, run() is never called.
                delay(300L)
                action.run()
            }

            7 -> {
                val b3 = (receiver as SuspendHelperB).animatable
                // Suspends until the animation to 0 finishes or is interrupted.
                b3.animateTo(0.0f)
            }

            8 -> {
                val c = receiver as Animatable<Float, AnimationVector1D>
                // Same as case 7, but the receiver is itself the Animatable.
                c.animateTo(0.0f)
            }

            9 -> {
                val s = receiver as AdStream
                // This local s hides the message string declared above, but only inside this
                // branch.
                s.invoke()
            }

            10 -> {
                val activity = receiver as MainActivity
                val b3 = activity.authEventManager.events
                val v = StateCollector(activity, 1)
                // Suspends while the auth event flow keeps emitting, handing each event to the
                // collector built with id 1.
                b3.collect(v)
            }

            11 -> {
                val x = receiver as j0.x_2
                val o1 = page
                val d1 = x.d
                // With page 3, the reset of x.m is skipped only when d1.b.h() returns 3 and
                // d1.c.h() returns 0; any other pair resets m and clears m.b first.
                if (d1.b.h() != o1 || d1.c.h() != 0) {
                    val m = x.m
                    m.d()
                    m.b = null
                }
                // Runs whether or not the reset happened, always with the page and a second
                // argument of 0.
                d1.a(o1, 0)
                d1.e = null
                val j1 = x.j
                // k() is called only when j is set; a null j just ends the case.
                if (j1 != null) {
                    j1.k()
                }
            }

            12 -> {
                val c1 = (receiver as k0.n0_2).c as AnimationState<Float, AnimationVector1D>
                // A stiffness of 400 and a visibility threshold of 0.5 let the spring finish once
                // the value is within half a unit of 0.
                c1.animateTo(
                    0.0f,
                    spring(
                        stiffness = 400.0f,
                        visibilityThreshold = 0.5f
                    ),
                    sequentialAnimation = true
                )
            }

            13 -> {
                val c = receiver as ServiceCallWrapper
                // The result of call() is discarded and the case returns Unit.
                c.call()
            }

            14 -> {
                val d = receiver as AuthInterceptor
                val data = SnackbarController.dataStore(d.session.context).data
                val v = StateCollector(d, 2)
                // The data store flow of the session's context is wrapped before collection, and
                // this suspends until that flow completes or the coroutine is cancelled.
                data.collect(
                    FlowCollectorWrapper(v, 2)
                )
            }

            15 -> {
                val g = receiver as Repository
                // Unlike case 4, the scope's result is discarded here, but the call still waits
                // for all of its children.
                coroutineScope(
                    androidx.lifecycle.w_2(
                        g,
                        null,
                        14
                    )
                )
            }

            16 -> {
                val z = receiver as ProgressHolder
                // A new list is made on each run, so entries gathered in one collection never
                // carry over into the next.
                val entries = EntryList()
                z.source.updates().collect(
                    ListCollector(
                        8,
                        entries,
                        z
                    )
                )
            }

            17 -> {
                // Waits 200 ms before setting the flag, and the write never happens if the
                // coroutine is cancelled during the wait.
                delay(200L)
                (receiver as i1.e1_2<Boolean>).value = true
            }

            18 -> {
                val r = receiver as q2.r0_2
                val handler: PointerInputEventHandler = r.D
                // r.invoke() runs with r.D as the implicit receiver of the with block.
                with(handler) { r.invoke() }
            }

            19 -> {
                val b3 = DataStoreHolder.events
                val v = StateCollector(
                    receiver as ViewportHolder,
                    3
                )
                b3.collect(v)
            }

            20 -> {
                val model = receiver as BlockedUsersViewModel
                val d1 = model.uiState
                // Offline, the state is set to a Failure right away and no request is made.
                if (!model.networkMonitor.isConnected()) {
                    // Falls back to "No internet" when ResultException carries no message.
                    val message = ResultException().message ?: "No internet"
                    d1.value = Failure(Throwable(message))
                } else {
                    d1.value = Loading
                    val a4 = model.repository
                    val q = a4.request(
                        ServiceCallCoroutine(
                            a4,
                            null,
                            3
                        )
                    )
                    // Only the request flow upstream runs on the IO dispatcher; the collector
                    // stays in the caller's context.
                    val f = q.flowOn(Dispatchers.IO)
                    val b = ViewModelErrorHandler(model, null, 0)
                    // catch handles exceptions thrown upstream, in the request or the dispatcher
                    // switch, but not those thrown by the collector below.
                    val n = f.catch(b)
                    n.collect(
                        BlockedUsersCollector(
                            model,
                            0
                        )
                    )
                }
            }

            21 -> {
                val model = receiver as ChatDetailViewModel
                val f2 = model.uiState
                if (!model.networkMonitor.isConnected()) {
                    // Offline, only errorMessage changes, read from the app's string resources;
                    // isLoading keeps its previous value.
                    f2.update {
                        it.copy(errorMessage = model.context.getString(R.string.no_internet_connection))
                    }
                } else {
                    // Marks loading before the request, and the collector below receives the
                    // results.
                    f2.update { it.copy(isLoading = true) }
                    val a4 = model.repository
                    val e1 = model.roomId
                    val q = a4.request(
                        ChatRoomCall(
                            a4,
                            e1,
                            null,
                            13
                        )
                    )
                    val e = ChatErrorHandler(model, null, 0)
                    // No flowOn is applied in this case, so the room request runs in the
                    // collector's own context.
                    val n = q.catch(e)
                    n.collect(
                        ChatDetailCollector(
                            model,
                            0
                        )
                    )
                }
            }

            22 -> {
                val model = receiver as NotificationViewModel
                val d1 = model.uiState
                if (!model.networkMonitor.isConnected()) {
                    // Uses the shared "No internet connection" fallback, unlike case 20.
                    val message = ResultException().message ?: s
                    d1.value = Failure(Throwable(message))
                } else {
                    d1.value = Loading
                    val a4 = model.repository
                    val q = a4.request(
                        ServiceCallCoroutine(
                            a4,
                            null,
                            9
                        )
                    )
                    val f = q.flowOn(Dispatchers.IO)
                    val b0 = NotificationErrorHandler(model, null, 1)
                    val n = f.catch(b0)
                    n.collect(
                        NotificationCollector(
                            model,
                            1
                        )
                    )
                }
            }

            23 -> {
                val model = receiver as ReportBlockViewModel
                val j1 = model.uiState
                if (!model.networkMonitor.isConnected()) {
                    val message = ResultException().message ?: s
                    // The offline branch emits the Failure, while the online branch below assigns
                    // Loading through value.
                    j1.emit(Failure(Throwable(message)))
                } else {
                    j1.value = Loading
                    val b3 = model.repository
                    val q = b3.request(
                        ServiceCallCoroutine(
                            b3,
                            null,
                            8
                        )
                    )
                    val f = q.flowOn(Dispatchers.IO)
                    val i0 = ReportBlockErrorHandler(model, null, 0)
                    val n = f.catch(i0)
                    n.collect(
                        ReportBlockResultCollector(
                            model,
                            0
                        )
                    )
                }
            }

            24 -> {
                val model = receiver as ReportsViewModel
                val d1 = model.uiState
                if (!model.networkMonitor.isConnected()) {
                    val message = ResultException().message ?: s
                    d1.value = Failure(Throwable(message))
                } else {
                    d1.value = Loading
                    val a4 = model.repository
                    val q = a4.request(
                        ServiceCallCoroutine(
                            a4,
                            null,
                            13
                        )
                    )
                    val f = q.flowOn(Dispatchers.IO)
                    // The handler and the collector here are built with ids 4 and 10, unlike cases
                    // 20 and 22.
                    val b = ViewModelErrorHandler(model, null, 4)
                    val n = f.catch(b)
                    n.collect(
                        StateCollector(
                            model,
                            10
                        )
                    )
                }
            }

            25 -> {
                val model = receiver as StripeViewModel
                val e1 = model.uiState
                // The condition is the reverse of cases 20 to 24: the online path comes first.
                if (model.networkMonitor.isConnected()) {
                    e1.emit(Loading)
                    val b3 = model.repository
                    val q = b3.request(
                        ServiceCallCoroutine(
                            b3,
                            null,
                            5
                        )
                    )
                    val f = q.flowOn(Dispatchers.IO)
                    val m0 = StripeEventCollector(model, 1)
                    // An exception from the request is caught and stored in the state as a
                    // Failure.
                    f.catch { e1.emit(Failure(it)) }.collect(
                        m0
                    )
                } else {
                    // Offline, the Failure wraps a ResultException itself rather than a Throwable
                    // built from its message.
                    val h = Failure(ResultException())
                    e1.emit(h)
                }
            }

            26 -> {
                val x0 = receiver as y.x0_2
                // Passes the receiver to the static t on its own class.
                y.x0_2.t(x0)
            }

            else -> {
                // Reached by the block constructor (id 27) and by any id not listed above; the
                // block's result is discarded.
                val block = receiver as suspend () -> Any?
                block.invoke()
            }
        }
        // Every case that does not return earlier ends here with Unit, whatever the called
        // functions returned.
        return Unit
    }
}
