/*
 * Holds the state of a suspended ChatRepository.load call between resumptions. Each resume stores
 * the resumed value, sets the sign bit of state and calls load again with this object, so the call
 * can carry on from its saved fields.
 */
package app.chat;

import app.api.Success;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
	
	public final ChatRepository owner;
	
	public int state;
	
	public Object value;
	
	public Success result;

	public FlowContinuation(ChatRepository chatRepository, Continuation continuation) {
		super(continuation);
		this.owner = chatRepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.value = obj;
		// OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits alone; for
		// example, a state of 1 becomes 0x80000001.
		this.state |= Integer.MIN_VALUE;
		// load is re-entered with null as its first argument; the saved fields, not that argument,
		// carry what it needs.
		return this.owner.load(null, this);
	}
	
}
