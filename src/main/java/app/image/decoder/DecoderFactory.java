/*
 * A Decoder2 that always builds a DecodeTask from the request's source, the options, and the pool
 * and config supplied at construction, so it never returns null.
 */
package app.image.decoder;

import app.sync.BitmapPool;
import fetch.SourceResult;
import settings.Options;

public final class DecoderFactory implements Decoder2 {
	
	public final BitmapPool bitmapPool;
	
	public final DecoderConfig metadata;

	public DecoderFactory(BitmapPool bitmapPool, DecoderConfig metadata) {
		this.bitmapPool = bitmapPool;
		this.metadata = metadata;
	}

	@Override
	public final DecodeTask decode(SourceResult request, Options options) {
		// Every task created here shares the same pool and config instances.
		return new DecodeTask(request.source, options, this.bitmapPool, this.metadata);
	}
}
