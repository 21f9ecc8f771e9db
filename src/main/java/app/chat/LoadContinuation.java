/*
 * Holds the state of a suspended ReportRepository.load call between resumptions. Each resume
 * stores the resumed value in input, sets the sign bit of state and calls load again with this
 * object.
 */
package app.chat;

import app.api.Success;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
	
	public final ReportRepository repository;
	
	public int state;
	
	public Object input;
	
	public Success value;

	public LoadContinuation(ReportRepository repository, Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.input = obj;
		// Only the sign bit is added, so the lower bits of state survive; for example, a state of
		// 2 becomes 0x80000002.
		this.state |= Integer.MIN_VALUE;
		return this.repository.load(null, this);
	}
}
