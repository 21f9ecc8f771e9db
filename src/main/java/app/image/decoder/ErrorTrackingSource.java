/*
 * Wraps an r0_2 through w_2 and records any exception that escapes read in failure before
 * rethrowing it, so the error can be inspected after the read has failed.
 */
package app.image.decoder;

import java.io.IOException;

import xd.k;
import xd.r0_2;
import xd.w_2;

public final class ErrorTrackingSource extends w_2 {

	public Exception failure;

	public ErrorTrackingSource(r0_2 delegate) {
		super(delegate);
	}

	@Override
	public final long read(k buffer, long byteCount) throws IOException {
		try {
			return super.read(buffer, byteCount);
		} catch (Exception e) {
			// Only the latest exception is kept, and a later successful read leaves it in place.
			this.failure = e;
			throw e;
		}
	}
	
}
