/*
 * Exposes the shared suspended-marker singleton under a short static constant name.
 */
package app.coroutine;

import app.intrinsics.CoroutineSingletons;

public abstract class CoroutineIntrinsics {
    public static final CoroutineSingletons SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
