/*
 * Passes every read, skip and close through to the wrapped stream. It also tracks end of stream
 * for available(): the first read of any form that returns -1 sets remaining to 0.
 */
package app.image.decoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream that reports a large available() count until the wrapped stream has ended.
 */
public final class BoundedInputStream extends InputStream {   
	
	public final InputStream wrapped;

    public int remaining;

    public BoundedInputStream(final InputStream _wrapped) {
        this.wrapped = _wrapped;
        // 1073741824 is 2^30, and this value holds until a read reports the end.
        this.remaining = 1073741824;
    }

    @Override
    public final int available() {
    	// Gives no count of buffered bytes: it is 2^30 before the end and 0 after it.
    	return this.remaining;
    }

    @Override
    public final void close() throws IOException {
    	wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int result = wrapped.read();
        if (result == -1) {
        	this.remaining = 0;
        }
        return result;
    }

    @Override
    public final long skip(final long n) throws IOException {
        // Skipping does not change remaining, even when it reaches the end of the wrapped stream.
        return wrapped.skip(n);
    }
    
    @Override
    public final int read(final byte[] b) throws IOException {
        int result = wrapped.read(b);
        if (result == -1) {
        	// A read that returns 0 or more, such as a read into an empty array, leaves remaining
        	// unchanged.
        	this.remaining = 0;
        }
        return result;
    }

	@Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int result = wrapped.read(b, off, len);
        if (result == -1) {
        	this.remaining = 0;
        }
        return result;
    }
}
