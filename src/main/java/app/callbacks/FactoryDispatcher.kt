/*
 * Holds one deferred action per integer tag and runs it on invoke(), with no arguments. Each
 * branch casts the single stored receiver to the type that tag expects, then reads or writes its
 * fields, calls a helper, or builds and returns a value. Several branches hand a view model and a
 * coroutine body to dd.d0_2.w. Two branches first check network state and, when offline, put an
 * error message into the UI state instead. Nothing is shared between instances; all state lives in
 * the receiver.
 */
package app.callbacks

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import com.briroza.share.app.R
import com.briroza.share.app.routes.finishActivity
import com.briroza.share.app.viewModels.BlockedUsersViewModel
import com.briroza.share.app.viewModels.ProfileViewModel
import com.briroza.share.app.viewModels.ReportsViewModel
import com.briroza.share.app.viewModels.WatchAdsViewModel

import app.callbacks.j2_2
import app.callbacks.p_2
import app.callbacks.q
import app.callbacks.y2
import app.chat.ProfileLoader
import app.chat.ProfileUiState
import app.chat.WatchAdsLoader
import app.chat.WatchAdsUiState
import app.flow.l6_2
import app.flow.t3_2

import java.io.File

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The receiver is untyped and is cast only inside the chosen branch, so pairing a tag with the
 * wrong receiver fails with ClassCastException when invoke() runs, not when the object is built.
 */
class FactoryDispatcher(val receiver: Any?, val tag: Int) : rc.a_2 {
    /**
     * Tags 0 through 28 have their own branches. Any other value, including a negative one, falls
     * to the last branch, which treats the receiver as a serializer.
     */
    override fun invoke(): Any? = when (tag) {
        0 -> run {
            val node = receiver as y2
            // The result of w2.k.h may be null. Both M and N are rewritten on every call, so a
            // null result clears a p_2 left by an earlier call.
            val insets = w2.k.h(node, j2_2.a) as q?
            node.M = insets
            // N copies the four fields a, b, c and d of the fetched value into a new p_2, in that
            // order.
            node.N = if (insets != null) p_2(insets.a, insets.b, insets.c, insets.d) else null
        }
        1 -> (receiver as a1.e2_2).a().Y(a1.c2_2.b)
        2 -> run {
            val holder = receiver as a1.l2_2
            // Nothing happens unless a is set. When it is, j1 is called with ListFilter(11) before
            // c, and a null c is skipped.
            if (holder.a != null) {
                dc.m_2.j1(holder.b, ListFilter(11))
                holder.c?.c()
            }
        }
        3 -> run {
            (receiver as androidx.lifecycle.f_2).b = null
        }
        4 -> androidx.lifecycle.f1_2.g(receiver as androidx.lifecycle.r1_2)
        5 -> w5.r_2(receiver as String)
        6 -> fd.l.a((receiver as fd.i_2).d()) as c0.z1_2
        7 -> d.z_2(receiver as d.b0_2)
        8 -> kotlin.jvm.internal.l.h(receiver as Array<Any?>)
        9 -> run {
            val toggle = (receiver as e1.a_2).v
            // The cast assumes the state already holds a Boolean; a null or non-Boolean value
            // throws instead of toggling.
            toggle.value = !(toggle.value as Boolean)
        }
        10 -> run {
            w2.k.j(receiver as e1.b_2)
            Unit
        }
        11 -> run {
            val file = receiver as File
            // The removal is made while holding the lock on e5.g0_2.e, so it is serialized with
            // any other code that locks the same object around d.
            synchronized(e5.g0_2.e) {
                e5.g0_2.d.remove(file.absolutePath)
            }
            Unit
        }
        12 -> run {
            (receiver as t3_2).r.invoke()
            Unit
        }
        13 -> run {
            (receiver as l6_2).c
        }
        14 -> run {
            val file = (receiver as g5.a_2).invoke() as File
            val name = file.name
            // The value K0 derives from the name at '.' must equal preferences_pb exactly. Any
            // other value throws IllegalStateException, and no File is returned.
            if (ad.n_2.K0('.', name, "") != "preferences_pb") {
                val message = ("File extension for file: $file does not match required extension for " + "Preferences file: preferences_pb")
                throw IllegalStateException(message.toString())
            }
            file.absoluteFile
        }
        15 -> receiver as c2.c_2
        16 -> run {
            val field = receiver as m0.i_2
            field.b0.invoke(!field.a0)
            Unit
        }
        17 -> run {
            val owner = receiver as n6.f_2
            owner.lifecycle.a(n6.a_2(owner, 0))
            Unit
        }
        18 -> finishActivity(receiver as Activity)
        19 -> receiver as h3.g_2
        20 -> (receiver as o0.y0_2).d()
        21 -> o0.r1_2(receiver as c0.g2_2, 0.0f)
        22 -> run {
            val value = (receiver as t3.k).b()
            t3.j_2(value)
        }
        23 -> tc.a_2.k0(receiver as cc.k<*, *>)
        24 -> run {
            val context = (receiver as androidx.appcompat.app.r0_2).n as Context
            var percent = 0.2
            // Low-RAM devices get a smaller share of memory for the cache
            try {
                // The !! and the cast both sit inside the try, so a missing service or any other
                // exception keeps the default share of 0.2.
                val systemService = j4.a_2.getSystemService(context, ActivityManager::class.java)!!
                if ((systemService as ActivityManager).isLowRamDevice) {
                    percent = 0.15
                }
            } catch (ignored: Exception) {
            }
            // The two possible values, 0.2 and 0.15, always pass this range check.
            if (!(0.0 <= percent) || !(percent <= 1.0)) {
                throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
            }
            val cache = androidx.appcompat.app.j_2()
            cache.o = LinkedHashMap()
            // 256 is used only when the lookup below throws.
            var memoryClass = 256
            try {
                val systemService = j4.a_2.getSystemService(context, ActivityManager::class.java)!!
                val manager = systemService as ActivityManager
                // When the 0x100000 bit of the application flags is set, largeMemoryClass is read
                // instead of memoryClass.
                memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) manager.largeMemoryClass
                else manager.memoryClass
            } catch (ignored: Exception) {
            }
            // The budget in bytes is percent times memoryClass in megabytes. For example, 256
            // becomes 268435456 bytes; at 0.2 that is 53687091.2, truncated to 53687091, and on a
            // low-RAM device (0.15) it is 40265318.
            val memoryCache = r2.b_2((percent * (memoryClass * 1048576L)).toLong(), cache)
            x7.c_2(memoryCache, cache)
        }
        25 -> run {
            (receiver as BlockedUsersViewModel).loadBlockedUsers()
            Unit
        }
        26 -> run {
            val viewModel = receiver as ProfileViewModel
            // When offline, no loader is started. Instead the UI state gets the
            // no_internet_connection text as plansErrorMessage.
            if (!viewModel.networkMonitor.isConnected()) {
                val state = viewModel.uiState
                // The loop rereads the value and tries again until h accepts the copy built from
                // that same value. This keeps a concurrent update from being overwritten by a
                // stale copy.
                while (true) {
                    val value = state.value
                    if (state.h(value, (value as ProfileUiState).copy(
                            plansErrorMessage = viewModel.context.getString(R.string.no_internet_connection)))) break
                }
            } else {
                dd.d0_2.w(androidx.lifecycle.f1_2.h(viewModel), null, ProfileLoader(viewModel, null, 0), 3)
            }
            Unit
        }
        27 -> run {
            val viewModel = receiver as ReportsViewModel
            // No connectivity check is made here, unlike tags 26 and 28; SliderCoroutine is passed
            // on unconditionally.
            dd.d0_2.w(androidx.lifecycle.f1_2.h(viewModel), null, SliderCoroutine(viewModel, null, 24), 3)
            Unit
        }
        28 -> run {
            val viewModel = receiver as WatchAdsViewModel
            // Same offline handling as tag 26, except that the message is written to errorMessage
            // of WatchAdsUiState.
            if (!viewModel.networkMonitor.isConnected()) {
                val state = viewModel.uiState
                while (true) {
                    val value = state.value
                    if (state.h(value, (value as WatchAdsUiState).copy(
                            errorMessage = viewModel.context.getString(R.string.no_internet_connection)))) break
                }
            } else {
                dd.d0_2.w(androidx.lifecycle.f1_2.h(viewModel), null, WatchAdsLoader(viewModel, null, 0), 3)
            }
            Unit
        }
        else -> run {
            val serializer = receiver as od.d_2<*>
            // The descriptor has a fixed name, no element descriptors, and a k0.v_2 built from the
            // serializer. qd.b_2 then pairs it with the serializer's base class a_3.
            val descriptor = la.a_2.e(
                "kotlinx.serialization.Polymorphic", qd.c_2.v, arrayOf<SerialDescriptor>(),
                k0.v_2(serializer, 12)
            )
            val baseClass = serializer.a_3
            qd.b_2(descriptor, baseClass)
        }
    }
}
