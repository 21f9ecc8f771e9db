/*
 * Holds the state of a suspended DecodeTask.decode call between resumptions. Each resume stores
 * the resumed value in result, sets the sign bit of state and re-enters decode with this object.
 */
package app.image.decoder;

import app.sync.BitmapPool;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapDecodeContinuation extends ContinuationImpl {

	public final DecodeTask decoder;
	
	public int state;
	
	public BitmapPool bitmapPool;

	public Object result;

	public BitmapDecodeContinuation(DecodeTask decoder, ContinuationImpl continuation) {
		super(continuation);
		this.decoder = decoder;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// OR with Integer.MIN_VALUE sets only the top bit, so the lower bits of state stay intact.
		this.state |= Integer.MIN_VALUE;
		return this.decoder.decode(this);
	}
	
}
