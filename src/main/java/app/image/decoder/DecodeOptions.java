/*
 * An immutable pair of an enabled flag and a maximum size. DEFAULT has the flag off and a size of
 * 0.
 */
package app.image.decoder;

public final class DecodeOptions {

	public static final DecodeOptions DEFAULT = new DecodeOptions(false, 0);
	
	public final boolean enabled;
	
	public final int maxSize;
	
	public DecodeOptions(boolean enabled, int maxSize) {
		this.enabled = enabled;
		this.maxSize = maxSize;
	}

}
