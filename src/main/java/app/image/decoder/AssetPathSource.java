/*
 * Names an asset path, which NativeImageDecoder opens through the context's AssetManager.
 */
package app.image.decoder;

import style.StyleBase;

public final class AssetPathSource extends StyleBase {

	public final String assetPath;

	public AssetPathSource(String assetPath) {
		super(13);
		this.assetPath = assetPath;
	}

}
