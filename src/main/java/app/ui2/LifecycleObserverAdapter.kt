/*
 * Handles lifecycle events in one of three ways chosen by branch. target, context and helper are
 * cast to types that depend on the branch, so mismatched arguments throw on the first event.
 * Branch 0 starts getCurrentLocation in the view model's scope on each ON_RESUME. Branch 1 keeps a
 * value from ON_START to ON_STOP in a shared Ref. Any other branch adds or removes a provider in
 * host's b list around the given state.
 */
package app.ui2

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.briroza.share.app.viewModels.ChatViewModel
import com.google.android.gms.location.FusedLocationProviderClient

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

class LifecycleObserverAdapter(
    val target: Any?,
    val context: Any?,
    val helper: Any?,
    val branch: Int
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (branch) {
            0 -> {
                val viewModel = target as ChatViewModel
                val appContext = context as Context
                val locationClient = helper as FusedLocationProviderClient
                if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel.viewModelScope.launch {
                        viewModel.getCurrentLocation(
                            context = appContext,
                            fusedLocationProviderClient = locationClient
                        )
                    }
                }
            }
            1 -> {
                val subject = target as r5.b_2
                val holder = context as Ref.ObjectRef<Any?>
                val function1 = helper as Function1<Any?, Any?>
                when (event) {
                    // The value made at ON_START stays in the shared Ref until ON_STOP clears it
                    // to null. A repeated ON_STOP then finds null, and ?. skips the call.
                    Lifecycle.Event.ON_START -> holder.element = function1.invoke(subject)
                    Lifecycle.Event.ON_STOP -> {
                        (holder.element as e.e_2?)?.a()
                        holder.element = null
                    }
                    else -> {}
                }
            }
            else -> {
                val host = target as v4.l
                val state = context as Lifecycle.State
                val provider = helper as v4.m_2
                val invalidate = host.a
                val providers = host.b
                // upTo and downFrom map the state to events; for example, RESUMED gives ON_RESUME
                // to add and ON_PAUSE to remove. Both list changes are followed by host.a.run().
                if (event == Lifecycle.Event.upTo(state)) {
                    providers.add(provider)
                    invalidate.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    host.b(provider)
                } else if (event == Lifecycle.Event.downFrom(state)) {
                    providers.remove(provider)
                    invalidate.run()
                }
            }
        }
    }
}
