/*
 * Runs a two-argument suspending block as a coroutine state machine in three variants chosen by
 * kind. invoke makes a fresh instance through create, which saves the first argument in result,
 * and then starts invokeSuspend. Label 0 marks the first entry and label 1 a resumption, and any
 * other label throws. Kind 0 flags the block's result, kind 1 runs the block on a copy, and kind 2
 * checks a status code first.
 */
package app.state

import androidx.fragment.app.d0_2
import app.coroutine.b0_2
import dc.y_2
import fb.f_2
import gc.c_2
import app.state.b_2
import hc.a_2
import ic.i_2
import rc.d_2
import y7.r_2
import java.util.concurrent.atomic.AtomicBoolean

// Suspending wrapper around [block]; [kind] selects which of the three behaviours runs.
class UpdateSuspendLambda(block: d_2, completion: c_2?, @JvmField val kind: Int) : i_2(2, completion), d_2 {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    /**
     * Construction throws ClassCastException unless the block is also an i_2.
     */
    @JvmField
    val block: i_2 = block as i_2

    public override fun create(value: Any?, completion: c_2): c_2 = when (kind) {
        0 -> UpdateSuspendLambda(block as d_2, completion, 0).also { it.result = value }
        1 -> UpdateSuspendLambda(block as d_2, completion, 1).also { it.result = value }
        else -> UpdateSuspendLambda(block as d_2, completion, 2).also { it.result = value }
    }

    /**
     * p2 must be a c_2, and each call gets its own instance, so label and result start fresh.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1, p2 as c_2) as UpdateSuspendLambda).invokeSuspend(b0_2.a)
        1 -> (create(p1, p2 as c_2) as UpdateSuspendLambda).invokeSuspend(b0_2.a)
        else -> (create(p1, p2 as c_2) as UpdateSuspendLambda).invokeSuspend(b0_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val suspended = a_2.COROUTINE_SUSPENDED
                var value = result
                when (label) {
                    0 -> {
                        f_2.K(result)
                        val cur = this.result as b_2
                        this.label = 1
                        // Label is set before the call so that a resumption continues with the
                        // resumed value and does not run the block again.
                        value = (block as d_2).invoke(cur, this)
                        if (value === suspended) return suspended
                    }

                    1 -> f_2.K(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The returned b_2 is flagged and handed back, so callers see the flag already
                // set.
                val updated = value as b_2
                (updated.b.o as AtomicBoolean).set(true)
                updated
            }

            // Runs the block on a mutable copy and returns that copy.
            1 -> {
                val suspended = a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    val stored = this.result as b_2
                    f_2.K(result)
                    stored
                } else {
                    f_2.K(result)
                    val cur = this.result as b_2
                    // The copy is stored before invoking, so a resumption at label 1 returns it
                    // whatever the block produced.
                    val next = b_2(y_2.E0(cur.a()), false)
                    this.result = next
                    this.label = 1
                    val r = (block as d_2).invoke(next, this)
                    // The block's own return value is discarded, and only the suspended marker is
                    // passed up.
                    if (r !== suspended) return next
                    r
                }
            }

            // Rejects responses outside 2xx other than 304 before running the block.
            else -> {
                val response = this.result as r_2?
                val suspended = a_2.COROUTINE_SUSPENDED
                var value = result
                when (label) {
                    0 -> {
                        f_2.K(result)
                        // Accepts 200 to 299 and 304; 404 throws with "HTTP 404", and a null
                        // response throws NullPointerException.
                        if ((response!!.a !in 200..299) && response.a != 304) throw d0_2("HTTP " + response.a)
                        // The response is cleared from result once it is handed to the block.
                        this.result = null
                        this.label = 1
                        value = (block as d_2).invoke(response, this)
                        if (value === suspended) return suspended
                    }

                    1 -> f_2.K(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                value
            }
        }
    }
}
