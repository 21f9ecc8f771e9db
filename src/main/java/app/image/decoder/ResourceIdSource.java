/*
 * Names a resource by package and id. NativeImageDecoder decodes it only when the package equals
 * the app's own package.
 */
package app.image.decoder;

import style.StyleBase;

public final class ResourceIdSource extends StyleBase {

	public final String packageName;

	public final int resourceId;

	public ResourceIdSource(String packageName, int resourceId) {
		super(13);
		this.packageName = packageName;
		this.resourceId = resourceId;
	}

}
