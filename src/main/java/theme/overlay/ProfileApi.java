/*
 * Wraps a Context so its views get the theme named by materialThemeOverlay. Extra overlay
 * attributes are then layered on top, followed by android:theme or the app theme from the same
 * attribute set. wrapContext is the case with no extra overlays; wrapContextWithOverlays does the
 * work. It reads each attribute group with obtainStyledAttributes and recycles each TypedArray
 * before the next read. Every style is applied with force set to true, so a later one overrides an
 * earlier one.
 */
package theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.briroza.share.app.R;

import theming.MaterialContextWrapper;

public abstract class ProfileApi {
    public static final int[] themeAttrs = new int[] {
            android.R.attr.theme,
            R.attr.theme
    };
    public static final int[] materialThemeOverlayAttrs = new int[] {
            R.attr.materialThemeOverlay
    };

    public static Context wrapContext(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // An empty array turns the extra-overlay step into a no-op.
        return wrapContextWithOverlays(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    // Wraps the context in the theme set by materialThemeOverlay, unless it is unset or already applied.
    public static Context wrapContextWithOverlays(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            int[] overlayResIds) {
        int themeResId = 0;

        TypedArray overlayAttributes =
                context.obtainStyledAttributes(
                        attrs, materialThemeOverlayAttrs, defStyleAttr, defStyleRes);
        themeResId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();

        boolean hasMaterialThemeOverlay = themeResId != 0;
        // Comparing themeResId prevents nesting a second wrapper with the same overlay; a wrapper
        // holding a different id is wrapped again.
        boolean alreadyWrapped = context instanceof MaterialContextWrapper && ((MaterialContextWrapper) context).themeResId == themeResId;
        if (!hasMaterialThemeOverlay || alreadyWrapped) {
            return context;
        }

        Context wrappedContext = new MaterialContextWrapper(context, themeResId);

        // Each extra attribute resolves to a style id, or to 0 when unset. Zeros are skipped below
        // and the rest keep the caller's order, so ids {A, 0, B} apply A and then B.
        int[] overlays = new int[overlayResIds.length];
        if (overlayResIds.length > 0) {
            overlayAttributes =
                    context.obtainStyledAttributes(attrs, overlayResIds, defStyleAttr, defStyleRes);

            for (int i = 0; i < overlayResIds.length; i++) {
                overlays[i] = overlayAttributes.getResourceId(i, 0);
            }
            overlayAttributes.recycle();
        }

        for (int i = 0; i < overlays.length; i++) {
            int overlayId = overlays[i];
            if (overlayId == 0) {
                continue;
            }
            wrappedContext.getTheme().applyStyle(overlayId, true);
        }
        TypedArray themeResIdAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeOverlayResId = themeResIdAttributes.getResourceId(0, 0);
        int legacyThemeOverlayResId = themeResIdAttributes.getResourceId(1, 0);
        themeResIdAttributes.recycle();

        // android:theme wins; the app theme attribute is used only when it is 0. It is applied
        // last, so its values override the overlays above.
        themeOverlayResId = themeOverlayResId == 0 ? legacyThemeOverlayResId : themeOverlayResId;
        if (themeOverlayResId != 0) {
            wrappedContext.getTheme().applyStyle(themeOverlayResId, true);
        }

        return wrappedContext;
    }
}
