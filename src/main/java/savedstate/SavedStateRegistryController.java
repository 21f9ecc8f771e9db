/*
 * Restores and saves the state of a SavedStateRegistryImpl through an Android Bundle under one
 * fixed key. performRestore attaches the owner if needed, must run before the lifecycle reaches
 * STARTED, and may run only once. It keeps the nested bundle found under the key as restoredState.
 * performSave merges that restored state with a fresh saveState from each registered provider and
 * writes the result back under the same key. The write is skipped when the merged bundle is empty.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.r_2;

import bundles.BundleHelper;

import app.coroutine.k;

import impl.SavedStateRegistryImpl;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import styles.StyleBase;

public final class SavedStateRegistryController {
    public final SavedStateRegistryImpl owner;
    public final SavedStateRegistry registry;

    public SavedStateRegistryController(SavedStateRegistryImpl owner) {
        this.owner = owner;
        // The registry is built over the same owner, so both objects see the same provider map and
        // restored state.
        this.registry = new SavedStateRegistry(owner);
    }

    public final void performRestore(Bundle savedState) {
        LifecycleOwner lifecycleOwner = this.owner.owner;
        // Attaching happens before the lifecycle check, so even a call that then throws leaves the
        // owner attached.
        if (!this.owner.attached) {
            this.owner.performAttach();
        }
        // Any lifecycle state ordered at or after STARTED is rejected, so restoring must happen
        // while the owner is still earlier than STARTED.
        if (((e0_2) lifecycleOwner.getLifecycle()).d.compareTo(r_2.STARTED) >= 0) {
            StringBuilder sb = new StringBuilder("performRestore cannot be called when owner is ");
            sb.append(((e0_2) lifecycleOwner.getLifecycle()).d);
            throw new IllegalStateException(sb.toString().toString());
        }
        if (this.owner.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null savedState, or one without the key, leaves restoredState null. restored becomes
        // true either way, so a second call throws.
        this.owner.restoredState = (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? BundleHelper.getBundle(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        this.owner.restored = true;
    }

    public final void performSave(Bundle outBundle) {
        Bundle bundle = BundleHelper.bundleOf(Arrays.copyOf(new k[0], 0));
        Bundle bundle2 = this.owner.restoredState;
        // Restored entries are copied in first and each provider's state is put afterwards, so
        // restored keys with no current provider carry over into the output.
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        // The provider map is iterated under owner.lock, so code that changes it under the same
        // lock cannot run mid-iteration.
        synchronized (this.owner.lock) {
            Iterator<Map.Entry> iterator = ((Set<Map.Entry>) this.owner.providers.entrySet()).iterator();
            while (iterator.hasNext()) {
                Map.Entry next = iterator.next();
                StyleBase.putBundle(bundle, (String) next.getKey(), ((SavedStateProvider) next.getValue()).saveState());
            }
        }
        // An empty merged bundle adds nothing to outBundle, leaving the fixed key absent there.
        if (!bundle.isEmpty()) {
            StyleBase.putBundle(outBundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
        }
    }
}
