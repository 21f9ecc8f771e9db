/*
 * Static helpers around PrecomputedText.Params.Builder, an Android API from level 28: one creates
 * a builder for a TextPaint, and the other calls build and discards the Params it returns.
 */
package app.image.decoder;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextParams {

	public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
		return new PrecomputedText.Params.Builder(textPaint);
	}

	public static void buildParams(PrecomputedText.Params.Builder paramsBuilder) {
		paramsBuilder.build();
	}
}
