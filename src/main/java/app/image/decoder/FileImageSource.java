/*
 * An ImageSource over one file in a given t_2 file system, with all state guarded by a single
 * lock. source opens the file the first time it is called and returns that same object on later
 * calls. close marks the source closed and closes the cached source and the extra closeable, after
 * which getFile and source throw IllegalStateException. getMetadata always returns null.
 */
package app.image.decoder;

import style.StyleBase;
import util.Closeables;

import xd.b_2;
import xd.h0_2;
import xd.l0_2;
import xd.m_2;
import xd.t_2;

public final class FileImageSource implements ImageSource {
	
	public final h0_2 file;
	
	public final t_2 fileSystem;
	
	public final String path;
	
	public final AutoCloseable closeable;
	
	public final Object lock;
	
	/**
	 * Null until the first source call, then reused by every later call and closed by close.
	 */
	public l0_2 bufferedSource;

	public boolean closed;

	public FileImageSource(h0_2 file, t_2 fileSystem, String path, AutoCloseable autoCloseable) {
		this.file = file;
		this.fileSystem = fileSystem;
		this.path = path;
		this.closeable = autoCloseable;
		this.lock = new Object();
	}

	@Override
	public final t_2 getFileSystem() {
		return this.fileSystem;
	}

	@Override
	public final StyleBase getMetadata() {
		return null;
	}

	@Override
	public final void close() {
		synchronized (this.lock) {
			// closed is set first, under the lock, so getFile and source see it as soon as close
			// begins.
			this.closed = true;
			l0_2 source = this.bufferedSource;
			if (source != null) {
				try {
					source.close();
				} catch (RuntimeException e) {
					// Runtime exceptions from closing propagate, while checked exceptions are
					// dropped.
					throw e;
				} catch (Exception ignored) {
				}
			}
			AutoCloseable autoCloseable = this.closeable;
			if (autoCloseable != null) {
				try {
					Closeables.close(autoCloseable);
				} catch (RuntimeException e2) {
					throw e2;
				} catch (Exception ignored) {
				}
			}
		}
	}

	@Override
	public final h0_2 getFile() {
		h0_2 file;
		synchronized (this.lock) {
			if (this.closed) {
				throw new IllegalStateException("closed");
			}
			file = this.file;
		}
		return file;
	}

	@Override
	public final m_2 source() {
		l0_2 b;
		synchronized (this.lock) {
			if (this.closed) {
				throw new IllegalStateException("closed");
			}
			b = this.bufferedSource;
			if (b == null) {
				t_2 fileSystem = this.fileSystem;
				h0_2 file = this.file;
				// The result of b_2.c is stored so that every later call returns the same object.
				b = b_2.c(fileSystem.source(file));
				this.bufferedSource = b;
			}
		}
		return b;
	}
}
