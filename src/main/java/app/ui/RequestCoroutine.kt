/*
 * Runs one of many suspend bodies, chosen by an integer case index, on two stored arguments that
 * each case casts to the types it expects. Cases 5 to 21 forward a request object to a call on
 * ServiceCallWrapper's service and return its result. Case 3 reads a file through a serializer and
 * falls back to the serializer's default when the file is absent. Case 22 starts an action mode on
 * a view, waits on a signal, then tears the mode down, posting to the view's thread when called
 * from elsewhere. The final case sets a state value only while one call runs.
 */
package app.ui

import android.os.Looper
import app.api.ServiceCallWrapper
import com.briroza.share.app.modelClass.requestModel.AddNewCardRequest
import com.briroza.share.app.modelClass.requestModel.BlockUserRequest
import com.briroza.share.app.modelClass.requestModel.ChangePasswordRequest
import com.briroza.share.app.modelClass.requestModel.ContactUsRequest
import com.briroza.share.app.modelClass.requestModel.DeleteCardRequest
import com.briroza.share.app.modelClass.requestModel.DeleteChatForMe
import com.briroza.share.app.modelClass.requestModel.DeleteNotifRequest
import com.briroza.share.app.modelClass.requestModel.ForgotPasswordRequest
import com.briroza.share.app.modelClass.requestModel.LoginRequest
import com.briroza.share.app.modelClass.requestModel.MarkReadRequest
import com.briroza.share.app.modelClass.requestModel.PauseResumeRequest
import com.briroza.share.app.modelClass.requestModel.ReportUserRequest
import com.briroza.share.app.modelClass.requestModel.SendMessageRequest
import com.briroza.share.app.modelClass.requestModel.SendNearbyMessage
import com.briroza.share.app.modelClass.requestModel.SignupRequest
import com.briroza.share.app.modelClass.requestModel.SubscribeRequest
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Runs one of several suspend bodies, selected by [caseIndex], on [firstArg] and [secondArg].
 */
class RequestCoroutine(
    private val caseIndex: Int,
    private var firstArg: Any?,
    private val secondArg: Any?
){
    /**
     * Each branch returns its own result. Any index outside 0 to 22, including negative ones,
     * takes the else branch. The casts are unchecked, so arguments that don't match the index fail
     * with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    public final suspend operator fun invoke(): Any? {
        when (caseIndex){
            0 -> {
                    val state = firstArg as a1.b0_2
                    a1.f1_2.m(a1.t_2(state, 3), a0.g_2(secondArg as rc.e_2<Any?, Any?, Any?>, state, null, 2))
                return Unit
            }

            1 -> {
                    val state = firstArg as a1.b0_2
                    c0.h_2.e(c0.n_2(state, 2), a0.g_2(state, null, secondArg as rc.e_2<Any?, Any?, Any?>))
                    val value = state.h().a((state.h.h()))
                    // When the lookup yields null, nothing is settled and the branch just returns
                    // Unit.
                    if (value != null) {
                        val valuePosition = state.h().c(value)
                    // settle on the value only when the offset is within half a pixel of it
                    if (Math.abs((state.h.h()) - valuePosition) < 0.5f && (state.b.invoke(value) as Boolean)) {
                        // The value is settled only when the predicate state.b also accepts it.
                        // For example, an offset of 10.3 against a position of 10.0 differs by 0.3
                        // and settles, while 10.6 differs by 0.6 and does not.
                        state.f.setValue(value)
                        state.o(value)
                    }
                }
                return Unit
            }

            2 -> {
                    val store = secondArg as e5.d0_2
                    // Any Throwable from g is turned into a p0_2 result built from the exception
                    // and store.h().a(), so this branch returns a value instead of throwing. The
                    // true flag is paired with either outcome.
                    val result: e5.v0_2 = try {
                        e5.d0_2.g(store, true) as e5.v0_2
                    } catch (e: Throwable) {
                        e5.p0_2(e, store.h().a())
                    }
                    return Pair(result, true)
            }

            3 -> {
                val source = secondArg as e5.f0_2
                val file = source.a
                val serializer = source.b
                // `use` closes the stream on every path. A failure other than
                // FileNotFoundException on the first read propagates unchanged.
                return try {
                    FileInputStream(source.a).use { serializer.readFrom(it) }
                } catch (e: FileNotFoundException) {
                    // A missing-file error for a file that still exists gets one retry. A second
                    // FileNotFoundException is wrapped with the parent directory, and any other
                    // exception is rethrown as is.
                    if (file.exists()) {
                        try {
                            FileInputStream(source.a).use { serializer.readFrom(it) }
                        } catch (e: Exception) {
                            throw if (e is FileNotFoundException) tc.a_2.F0(source.a.parent, e) else e
                        }
                    } else {
                        // A file that doesn't exist yields the serializer's default instead of an
                        // error.
                        serializer.defaultValue
                    }
                }
            }
            4 -> {
                val state = firstArg as a1.b0_2
                g1.d_2.e(g1.e_2(state, 3), a0.g_2(secondArg as rc.e_2<Any?, Any?, Any?>, state, null, 18))
                return Unit
            }
            // Each of cases 5 to 21 passes the second argument to exactly one service method and
            // returns that method's result unchanged.
            5 -> return (firstArg as ServiceCallWrapper).service.addCard(secondArg as AddNewCardRequest)
            6 -> return (firstArg as ServiceCallWrapper).service.blockUser(secondArg as BlockUserRequest)
            7 -> return (firstArg as ServiceCallWrapper).service.changePassword(secondArg as ChangePasswordRequest)
            8 -> return (firstArg as ServiceCallWrapper).service.contactUs(secondArg as ContactUsRequest)
            9 -> return (firstArg as ServiceCallWrapper).service.deleteCard(secondArg as DeleteCardRequest)
            10 -> return (firstArg as ServiceCallWrapper).service.deleteChatForMe(secondArg as DeleteChatForMe)
            11 -> return (firstArg as ServiceCallWrapper).service.deleteNotification(secondArg as DeleteNotifRequest)
            12 -> return (firstArg as ServiceCallWrapper).service.forgotPassword(secondArg as ForgotPasswordRequest)
            // This case takes a plain String instead of a request object.
            13 -> return (firstArg as ServiceCallWrapper).service.getAllMessages(secondArg as String)
            14 -> return (firstArg as ServiceCallWrapper).service.login(secondArg as LoginRequest)
            15 -> return (firstArg as ServiceCallWrapper).service.markRead(secondArg as MarkReadRequest)
            16 -> return (firstArg as ServiceCallWrapper).service.pauseSubscription(secondArg as PauseResumeRequest)
            17 -> return (firstArg as ServiceCallWrapper).service.reportUser(secondArg as ReportUserRequest)
            18 -> return (firstArg as ServiceCallWrapper).service.sendMessage(secondArg as SendMessageRequest)
            19 -> return (firstArg as ServiceCallWrapper).service.sendNearbyMessage(secondArg as SendNearbyMessage)
            20 -> return (firstArg as ServiceCallWrapper).service.signup(secondArg as SignupRequest)
            21 -> return (firstArg as ServiceCallWrapper).service.subscribe(secondArg as SubscribeRequest)
            22 -> {
                val host = firstArg as t0.g_2
                val hook = host.e
                val view = host.a
                val signal = t0.f_2()
                val menu = secondArg as v0.d_2
                var callback = t0.e_2(signal, t0.a_2(host, menu, 0), t0.a_2(host, menu, 1), view)
                val transform = host.b
                // An optional transform may swap in another callback. A null result keeps the
                // original one.
                if (transform != null) {
                    val replaced = transform.invoke(callback) as t0.e_2?
                    if (replaced != null) {
                        callback = replaced
                    }
                }
                // the action mode must be started on the view's own thread
                if (Looper.myLooper() != view.handler?.looper) {
                    // The show runnable is cached in host.i, so removeCallbacks in the finally
                    // block can later cancel this same instance.
                    var show = host.i
                    if (show == null) {
                        show = androidx.fragment.app.m_2(host, callback, signal, 4)
                        host.i = show
                    }
                    view.post(show)
                } else {
                    val mode = view.startActionMode(t0.m_2(callback), 1)
                    // If no mode starts, the method returns before the try, so the signal is never
                    // awaited and hook.a() is not called.
                    if (mode == null) {
                        return Unit
                    }
                    host.h = mode
                }
                // The finally block runs whether signal.a.c() returns or throws, so hook.a() and
                // the teardown follow every started or posted mode.
                try {
                    signal.a.c()
                } finally {
                    hook.a()
                    if (Looper.myLooper() != view.handler?.looper) {
                        // The hide runnable is cached in host.j the same way as the show runnable.
                        var hide = host.j
                        if (hide == null) {
                            hide = androidx.lifecycle.s0_2(host, 13)
                            host.j = hide
                        }
                        view.post(hide)
                    } else {
                        host.h?.finish()
                    }
                    val show = host.i
                    // This cancels a show that was posted but has not run yet, so a mode is not
                    // started after teardown.
                    if (show != null) {
                        view.removeCallbacks(show)
                    }
                    // Clearing host.h keeps a later call from finishing a mode that is already
                    // gone.
                    host.h = null
                }
                return Unit
            }
            else -> {
                // activeState holds the request only while request.b.c() runs. The finally block
                // resets it to null even when that call throws.
                val request = secondArg as v0.b_2
                val activeState = (firstArg as v0.c_2).c
                try {
                    activeState.setValue(request)
                    request.b.c()
                } finally {
                    activeState.setValue(null)
                }
                return Unit
            }
        }
    }
}
