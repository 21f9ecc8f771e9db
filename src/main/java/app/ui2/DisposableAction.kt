/*
 * Releases the resources a composition effect acquired when that effect leaves, and the kind value
 * chooses which release runs. Kinds 0 and 1 detach a lifecycle observer and then free an ad view
 * or a result registration. Kind 2 saves a state registry's contents back into its holder, kind 3
 * drops a key from two collections, and any other kind completes a back-stack entry. The three
 * values are cast according to kind, so a kind paired with the wrong objects fails with a cast
 * exception.
 */
package app.ui2

import activity.ResultRegistration
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdView
import lazy.ItemKeyRegistry
import navhost.ScreenNavigator
import navigation.BackStackEntry
import runtime.DisposableResult
import saveable.StateHolder
import saveable.StateRegistry
import snapshot.StateList

/** Cleanup run when a composition effect leaves; kind selects which resources are released. */
internal class DisposableAction(
    private val owner: Any,
    private val key: Any,
    private val resource: Any,
    private val kind: Int
) : DisposableResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                // The observer is removed before the AdView is destroyed, so the destroyed view no
                // longer receives lifecycle events.
                val lifecycleOwner = owner as LifecycleOwner
                lifecycleOwner.lifecycle.removeObserver(key as androidx.navigation.internal.h_2)
                (resource as AdView).destroy()
            }
            1 -> {
                val lifecycleOwner2 = owner as LifecycleOwner
                lifecycleOwner2.lifecycle.removeObserver(key as LifecycleObserverAdapter)
                // The registration may be absent, and it is only unregistered when present.
                val registration = (resource as kotlin.jvm.internal.w_2).n as ResultRegistration?
                if (registration != null) {
                    registration.unregister()
                }
            }
            2 -> {
                val savedStateRegistryController = owner as StateHolder
                val savedStateKey = key
                // The registry is saved only if the instance removed under this key is the very
                // one this action owns. A different registry registered under the same key is
                // still removed, but its state is not saved.
                if (savedStateRegistryController.registries.remove(savedStateKey) === resource as StateRegistry) {
                    val map = resource.performSave()
                    // An empty save drops any earlier saved entry for the key rather than storing
                    // an empty map.
                    if (map.isEmpty()) {
                        savedStateRegistryController.savedStates.remove(savedStateKey)
                    } else {
                        savedStateRegistryController.savedStates.put(savedStateKey, map)
                    }
                }
            }
            3 -> {
                val registry = owner as StateList
                val routeId = key
                // The route key is removed both from the state list and from the registry's active
                // keys, so neither keeps it.
                registry.remove(routeId)
                val activeKeys = (resource as ItemKeyRegistry).activeKeys
                activeKeys.remove(routeId)
            }
            else -> {
                val navigator = owner as ScreenNavigator
                val routeEntry = key as BackStackEntry
                // The entry is marked complete in the navigator's state before it is removed from
                // the list.
                navigator.state().markComplete(routeEntry)
                (resource as StateList).remove(routeEntry)
            }
        }
    }
}
