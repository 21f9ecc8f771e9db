/*
 * Turns a fetched SourceResult and Options into a DecodeTask. NativeImageDecoder returns null when
 * it cannot.
 */
package app.image.decoder;

import fetch.SourceResult;
import settings.Options;

public interface Decoder2 {
	
	DecodeTask decode(SourceResult request, Options options);

}
