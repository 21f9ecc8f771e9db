package app.support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

// Wraps a context so that replacing its dispatcher resets a deferred dispatcher's state.
class ForwardingCoroutineContext(
    val delegate: CoroutineContext,
) : CoroutineContext by delegate {

    /**
     * Every derived context is rewrapped, so the forwarding behaviour survives any chain of plus
     * and minusKey calls.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        delegate.minusKey(key).restoreDispatcher()

    override fun plus(context: CoroutineContext): CoroutineContext =
        delegate.plus(context).restoreDispatcher()

    @OptIn(ExperimentalStdlibApi::class)
    private fun CoroutineContext.restoreDispatcher(): CoroutineContext {
        // The old dispatcher comes from this wrapper, the new one from the derived context being
        // returned.
        val oldDispatcher = this@ForwardingCoroutineContext[CoroutineDispatcher]

        val newDispatcher = get(CoroutineDispatcher)

        if (oldDispatcher is DeferredDispatcher && oldDispatcher != newDispatcher) {
            // The dispatcher changed: reset the previous one to its unused state.
            oldDispatcher.state = 0
        }

        return ForwardingCoroutineContext(this)
    }

    /**
     * Equality and hash follow the delegate, so a wrapper matches contexts equal to what it wraps.
     */
    override fun equals(other: Any?) = delegate.equals(other)

    override fun hashCode() = delegate.hashCode()

    override fun toString() = "ForwardingCoroutineContext(delegate=$delegate)"
}
