package androidx.lifecycle

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Launches [t] guarded by [s] when event [n] arrives, cancels it on event [q_2]
 * and resumes [r] once the lifecycle is destroyed.
 */
class x0_2(
    val n: Lifecycle.Event,
    val o: Ref.ObjectRef<Job?>,
    val p: CoroutineScope,
    val q_2: Lifecycle.Event,
    val r: CancellableContinuation<Unit>,
    val s: Mutex,
    val t: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Returning here means an event equal to n never reaches the q_2 or ON_DESTROY handling.
        if (event == n) {
            val block = w0_2(s, t, null)
            o.element = p.launch(block = block)
            return
        }
        // The reference is cleared so that the next n event launches a fresh job.
        if (event == q_2) {
            val job = o.element
            if (job != null) {
                job.cancel(null)
            }
            o.element = null
        }
        // When q_2 is ON_DESTROY, the job is cancelled before r resumes.
        if (event == Lifecycle.Event.ON_DESTROY) {
            r.resumeWith(Result.success(Unit))
        }
    }
}
