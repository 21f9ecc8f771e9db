/*
 * Runs a two-argument suspend body that moves owner.animatable toward a target computed from
 * config.c, and both values of caseIndex run the same steps. The label field holds the resume
 * state. At 0 the target is computed and the call on the animatable is made. At 1, the resume
 * after that call suspended, the body only passes result to fb.f_2.K and finishes with Unit.
 * invoke never runs its own instance: it makes a fresh copy through create and starts that.
 */
package app.flow

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AlphaAnimateCoroutine(
    @JvmField val owner: AnimatableHolder,
    @JvmField val config: d.a_2,
    completion: gc.c_2?,
    @JvmField val caseIndex: Int
) : ic.i_2(2, completion), rc.d_2 {
    /**
     * Resume state: 0 before the first step, and 1 once the call on the animatable has been made.
     * Any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * The value argument is not used. caseIndex 0 stays 0, and every other value, for example 5,
     * becomes 1 in the copy.
     */
    override fun create(value: Any?, completion: gc.c_2?): gc.c_2 {
        when (caseIndex) {
            0 -> {
                val config = this.config
                return AlphaAnimateCoroutine(owner, config, completion, 0)
            }

            else -> {
                val config = this.config
                return AlphaAnimateCoroutine(owner, config, completion, 1)
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as dd.a0_2?
        val completion = o1 as gc.c_2?
        when (caseIndex) {
            0 -> return (create(scope, completion) as AlphaAnimateCoroutine).invokeSuspend(Unit)
            else -> return (create(scope, completion) as AlphaAnimateCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    fb.f_2.K(result)
                } else {
                    fb.f_2.K(result)
                    val animatable = owner.animatable
                    val progress = config.c
                    val target = g1.i_2.a.a(progress)
                    // Set before the call so that, if the call suspends, the later resume takes
                    // the state-1 branch instead of starting the animation again.
                    this.label = 1
                    // COROUTINE_SUSPENDED is handed back to the caller unchanged. Any other return
                    // falls through to Unit.
                    if (animatable.e(this, target) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    fb.f_2.K(result)
                } else {
                    fb.f_2.K(result)
                    val animatable = owner.animatable
                    val progress = config.c
                    val target = g1.i_2.a.a(progress)
                    this.label = 1
                    if (animatable.e(this, target) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
