/*
 * Defines a single value accessor; SynchronizedLazy implements it with one-time initialization.
 */
package app.coroutine;

public interface LazyValue {
    Object getValue();
}
