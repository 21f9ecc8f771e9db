/*
 * Holds the suspended state of CoroutineLauncher.readState between resumptions: invokeSuspend
 * saves the resumed result in capturedResult, sets the sign bit of flagBits, and re-enters
 * readState unlocked with this continuation.
 */
package app.core

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryCheckContinuation(
    val owner: CoroutineLauncher,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var flag = false
    var pendingValue: Any? = null
    var ref: kotlin.jvm.internal.w_2? = null
    var pendingSerializable: Serializable? = null
    var index = 0
    var capturedResult: Result<Any?> = Result.success(null)
    var flagBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        capturedResult = result
        flagBits = flagBits or Int.MIN_VALUE

        return CoroutineLauncher.readState(
            owner, false, this
        )
    }
}
