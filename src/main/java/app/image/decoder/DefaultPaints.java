/*
 * One shared Paint built with flags 3, which is Paint.ANTI_ALIAS_FLAG plus
 * Paint.FILTER_BITMAP_FLAG; any change made to it is seen by every user.
 */
package app.image.decoder;

import android.graphics.Paint;

public abstract class DefaultPaints {
	
	public static final Paint paint = new Paint(3);

}
