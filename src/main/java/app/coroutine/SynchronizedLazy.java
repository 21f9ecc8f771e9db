/*
 * Caches the value an initializer produces. Field o holds ReportRepository.INSTANCE as its
 * not-yet-set marker, and a compare-and-set publishes the first result.
 */
package app.coroutine;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.function.ComposeFunction0;

public final class SynchronizedLazy implements LazyValue, Serializable {

    public volatile ComposeFunction0 initializer;
    // Named "o" because the updater below looks the field up by that name.
    public volatile Object o;
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "o");

    @Override
    public final Object getValue() {
        Object obj = this.o;
        ReportRepository uninitialized = ReportRepository.INSTANCE;
        if (obj != uninitialized) {
            return obj;
        }
        ComposeFunction0 composeFunction0 = this.initializer;
        if (composeFunction0 != null) {
            // Runs outside any lock, so racing threads may each invoke the initializer; the
            // compare-and-set below stores only one of their results.
            Object invoke = composeFunction0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = updater;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, invoke)) {
                    // Cleared only after o is published, so a thread that later reads null here
                    // falls through to returning the stored value.
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitialized);
        }
        return this.o;
    }

    @Override
    public final String toString() {
        // Checks the marker first so that printing never triggers initialization.
        return this.o != ReportRepository.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
