/*
 * Wraps a ByteBuffer, which NativeImageDecoder hands directly to ImageDecoder.createSource.
 */
package app.image.decoder;

import java.nio.ByteBuffer;

import style.StyleBase;

public final class ByteBufferSource extends StyleBase {

	public final ByteBuffer buffer;

	public ByteBufferSource(ByteBuffer buffer) {
		super(13);
		this.buffer = buffer;
	}

}
