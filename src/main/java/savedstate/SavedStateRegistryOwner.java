/*
 * Lifecycle owner that also exposes a SavedStateRegistry, letting callers reach saved state
 * through the same object as its lifecycle.
 */
package savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateRegistryOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
