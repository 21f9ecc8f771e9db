/*
 * Builds an android.graphics.ImageDecoder.Source for a request and wraps it in a DecodeTask, or
 * returns null when it cannot. The bitmap config must be ARGB_8888 or HARDWARE. A file on
 * t_2.SYSTEM is used directly. Otherwise the metadata decides: an asset path, a file descriptor on
 * API level 29 and above, a resource in the app's own package, or a ByteBuffer. Any other case
 * gives null.
 */
package app.image.decoder;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import app.sync.BitmapPool;
import fetch.SourceResult;
import settings.Options;
import settings.OptionsUtils;
import style.StyleBase;

import xd.h0_2;
import xd.t_2;

public final class NativeImageDecoder implements Decoder2 {
	
	public final BitmapPool bitmapPool;

	public NativeImageDecoder(BitmapPool bitmapPool) {
		this.bitmapPool = bitmapPool;
	}
	
	@Override
	public final DecodeTask decode(SourceResult request, Options context) {
		ImageDecoder.Source source;
		Bitmap.Config config = OptionsUtils.bitmapConfig(context);
        // For example, RGB_565 returns null before the source is looked at.
        if (!(config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.HARDWARE)) {
            return null;
        }
        Context context2 = context.context;
        ImageSource imageSource = request.source;
        h0_2 file;
        // getFile on a closed FileImageSource throws IllegalStateException instead of returning
        // null.
        if (imageSource.getFileSystem() == t_2.SYSTEM && (file = imageSource.getFile()) != null) {
        	source = ImageDecoder.createSource(file.toFile());
        } else {
        	StyleBase metadata = imageSource.getMetadata();
        	if (metadata instanceof AssetPathSource) {
                source = ImageDecoder.createSource(context2.getAssets(), ((AssetPathSource)metadata).assetPath);
        	} else if ((metadata instanceof FileDescriptorSource) && Build.VERSION.SDK_INT >= 29) {
        		try {
        			AssetFileDescriptor descriptor = ((FileDescriptorSource) metadata).descriptor;
                    // Moves the descriptor to the asset's start offset, so decoding begins at the
                    // asset's first byte rather than wherever the descriptor was last left.
                    Os.lseek(descriptor.getFileDescriptor(), descriptor.getStartOffset(), OsConstants.SEEK_SET);
                    source = ImageDecoder.createSource(new com.google.firebase.installations.b_2(descriptor, 1));
        		} catch (ErrnoException e) {
        		    source = null;
        		}
        	} else if ((metadata instanceof ResourceIdSource) && ((ResourceIdSource) metadata).packageName.equals(context2.getPackageName())) {
    			source = ImageDecoder.createSource(context2.getResources(), ((ResourceIdSource) metadata).resourceId);
        	} else if (metadata instanceof ByteBufferSource) {
        		source = ImageDecoder.createSource(((ByteBufferSource) metadata).buffer);
        	} else {
        		source = null;
        	}
        }
        // The task receives the original ImageSource as well as the decoder source built from it.
        return (source != null) ? new DecodeTask(source, request.source, context, this.bitmapPool) : null;
	}
	
}
