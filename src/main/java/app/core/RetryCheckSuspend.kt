/*
 * A two-argument suspend lambda taking a Boolean lock flag, with one of two bodies chosen by tag.
 * Tag 0 reads a StoreState through CoroutineLauncher.readState, turns any thrown or failed read
 * into a ReadFailure, and returns the state paired with the flag. Every other tag reads through
 * owner.readData and wraps the value in a StoreData. Each body is a resumable state machine: label
 * records where execution paused, and boolArg and objectArg carry values across a suspension. The
 * version number comes from dispatcher when unlocked, or from owner.versionSource().version() when
 * locked.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class RetryCheckSuspend(
    val owner: CoroutineLauncher,
    val dispatcher: Int,
    completion: Continuation<Any?>?,
    val tag: Int,
) : SuspendLambda(2, completion), Function2<Boolean, Continuation<Any?>, Any?> {
    /**
     * 0 means not yet started, 1 means paused in the first read, 2 means paused while fetching the
     * version; any other value makes invokeSuspend throw.
     */
    var label = 0
    /**
     * The lock flag from invoke, written back before each suspension so it is still available
     * after resumption.
     */
    var boolArg = false
    /**
     * Keeps the error (tag 0) or the read value (other tags) while the version fetch is suspended,
     * because locals do not survive a suspension.
     */
    var objectArg: Any? = null

    /**
     * Copies owner, dispatcher and tag into a new instance; value must be a Boolean or the cast
     * throws.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RetryCheckSuspend(
            owner = owner,
            dispatcher = dispatcher,
            completion = completion as Continuation<Any?>,
            tag = tag,
        ).apply {
            boolArg = value as Boolean
        }

    /**
     * Every call builds a fresh instance and starts it with a successful Unit result, so execution
     * always begins at label 0.
     */
    override fun invoke(p1: Boolean, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as RetryCheckSuspend).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Without the lock the passed-in version is used, otherwise the current one is fetched.
        when (tag) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val locked: Boolean
                var state: StoreState? = null
                when (label) {
                    0, 1 -> {
                        var value: Any? = null
                        var error: Throwable? = null
                        if (label == 0) {
                            // A failed result passed into the first run is rethrown here, before
                            // any read starts.
                            result.getOrThrow()
                            locked = boolArg
                            try {
                                boolArg = locked
                                label = 1
                                // If readState suspends, this method is later resumed with label 1
                                // and the read value inside result.
                                value = CoroutineLauncher.readState(owner, locked, this)
                                if (value === suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                // Exceptions thrown directly by readState are captured here, just
                                // as failed results are at label 1, so both paths end in the same
                                // ReadFailure handling.
                                error = e
                            }
                        } else {
                            locked = boolArg
                            try {
                                value = result.getOrThrow()
                            } catch (e: Throwable) {
                                error = e
                            }
                        }
                        if (error == null) {
                            try {
                                // A null value passes this cast; a value that is not a StoreState
                                // throws ClassCastException, which is then treated as a read
                                // error.
                                state = value as StoreState?
                            } catch (e: Throwable) {
                                error = e
                            }
                        }
                        if (error != null) {
                            if (!locked) {
                                // For example, with dispatcher 3 and an unlocked read, a failed
                                // read yields ReadFailure(error, 3).
                                state = ReadFailure(error, dispatcher)
                            } else {
                                val source = owner.versionSource()
                                // The error is parked in objectArg so the label 2 branch can
                                // rebuild the ReadFailure once the version arrives.
                                objectArg = error
                                boolArg = locked
                                label = 2
                                val version: Any? = source.version()
                                if (version === suspended) {
                                    return suspended
                                }
                                state = ReadFailure(error, (version as Number).toInt())
                            }
                        }
                    }

                    2 -> {
                        locked = boolArg
                        val error = objectArg as Throwable
                        // A failed version fetch is rethrown here instead of being wrapped, so it
                        // escapes the coroutine.
                        state = ReadFailure(error, (result.getOrThrow() as Number).toInt())
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // state is null only when readState succeeds and returns null.
                return Pair(state, locked)
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                val data: Any?
                val version: Int
                when (label) {
                    0, 1 -> {
                        val locked: Boolean
                        val value: Any?
                        if (label == 0) {
                            // Unlike tag 0 there is no try here, so failures from readData or
                            // version() propagate to the caller instead of becoming a failure
                            // value.
                            result.getOrThrow()
                            locked = boolArg
                            boolArg = locked
                            label = 1
                            value = owner.readData(this)
                            if (value === suspended) {
                                return suspended
                            }
                        } else {
                            locked = boolArg
                            value = result.getOrThrow()
                        }
                        if (!locked) {
                            version = dispatcher
                            data = value
                        } else {
                            val source = owner.versionSource()
                            // The read value is kept in objectArg because the version fetch below
                            // may suspend.
                            objectArg = value
                            label = 2
                            val current: Any? = source.version()
                            if (current === suspended) {
                                return suspended
                            }
                            data = value
                            version = (current as Number).toInt()
                        }
                    }

                    2 -> {
                        data = objectArg
                        version = (result.getOrThrow() as Number).toInt()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The first field is the data's hash, or 0 for null; for example, null data read
                // unlocked with dispatcher 5 gives StoreData(0, 5, null).
                return StoreData(data?.hashCode() ?: 0, version, data)
            }
        }
    }
}
