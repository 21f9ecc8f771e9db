/*
 * Lazily creates one LayoutNodeLike and shares it through a static AtomicReference. Callers that
 * find an instance already stored get it back directly. Otherwise a loop builds one with
 * RepositoryFactory.create and publishes it with compareAndSet, and every caller ends up returning
 * the value that was stored first.
 */
package data.repository;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ContextCache {

    public static final AtomicReference instanceRef = new AtomicReference(null);

    // Creates the shared instance at most once per caller; compare-and-set keeps whichever was stored first.
    public static LayoutNodeLike getInstance(Context context) {
        AtomicReference atomicReference = instanceRef;
        Object current = atomicReference.get();
        LayoutNodeLike created = null;
        LayoutNodeLike existing;
        // Only a LayoutNodeLike counts as present. null or any other stored object sends control
        // into the creation loop.
        if (current instanceof LayoutNodeLike) {
            existing = (LayoutNodeLike) current;
        } else {
            existing = null;
        }
        if (existing == null) {
            while (true) {
                Object observed = atomicReference.get();
                LayoutNodeLike fallback;
                if (observed instanceof LayoutNodeLike) {
                    LayoutNodeLike found = (LayoutNodeLike) observed;
                    // If another caller already stored an instance, any instance this call built
                    // is kept in fallback, and the stored one goes into the compareAndSet, which
                    // simply confirms it.
                    fallback = created;
                    created = found;
                } else {
                    // created is non-null only if an earlier pass of this call built it, so one
                    // call builds at most one instance even when it loops.
                    if (created == null) {
                        // The getApplicationContext result is discarded; RepositoryFactory.create
                        // asks the context for it again itself.
                        context.getApplicationContext();
                        created = RepositoryFactory.create(context);
                    }
                    fallback = created;
                }
                // compareAndSet is retried only while the reference still holds observed. Once the
                // reference changes, created is restored from fallback and the outer loop reads
                // the value again.
                do {
                    if (atomicReference.compareAndSet(observed, created)) {
                        return created;
                    }
                } while (atomicReference.get() == observed);
                created = fallback;
            }
        } else {
            return existing;
        }
    }
}
