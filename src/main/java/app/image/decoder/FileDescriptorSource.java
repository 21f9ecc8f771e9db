/*
 * Wraps an AssetFileDescriptor. NativeImageDecoder uses it only on API level 29 and above, after
 * seeking the descriptor to the asset's start offset.
 */
package app.image.decoder;

import android.content.res.AssetFileDescriptor;

import style.StyleBase;

public final class FileDescriptorSource extends StyleBase {

	public final AssetFileDescriptor descriptor;

	public FileDescriptorSource(AssetFileDescriptor descriptor) {
		super(13);
		this.descriptor = descriptor;
	}

}
