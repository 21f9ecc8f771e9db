/*
 * Holds the state of a suspended DecodeTask.decode call between resumptions. Each resume stores
 * the resumed value in result, sets the sign bit of flags and re-enters decode with this object.
 */
package app.image.decoder;

import app.sync.MemoryCache;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {

	public final DecodeTask decoder;
	
	public int step;
	
	public Object result;
	public int flags;
	public MemoryCache memoryCache;

	
	public DecodeContinuation(DecodeTask decoder, ContinuationImpl continuation) {
		super(continuation);
		this.decoder = decoder;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit goes into flags, not step, so step's value is left exactly as it was.
		this.flags |= Integer.MIN_VALUE;
		Object invokeSuspend = this.decoder.decode(this);
		return invokeSuspend;
	}
}
