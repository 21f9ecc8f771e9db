package app.image.decoder;

import android.graphics.ImageDecoder;

/**
 * Applied to every partial-image error, and the exception is never inspected.
 */
public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
	
	// Returning true keeps the partially decoded image instead of failing.
	@Override
	public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
		return true;
	}
	
}
