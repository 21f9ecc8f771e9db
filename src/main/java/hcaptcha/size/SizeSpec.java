/*
 * Holds the width and bottom-spacing flags of a size; the size number itself is not kept.
 */
package hcaptcha.size;

public class SizeSpec {
    public final boolean fullWidth;
    public final boolean hasBottomSpacing;
    public static final ProfileApi NONE;

    static {
        SizeType[] sizeTypes = SizeType.values();
        // Only NONE is stored; the other three specs are built, pass the check and are dropped.
        NONE = new ProfileApi(-1, false, false);
        new SizeSpec(-1, true, false);
        new SizeSpec(76, false, true);
        new SizeSpec(64, false, true);
    }

    public SizeSpec(int size, boolean fullWidth, boolean hasBottomSpacing) {
        SizeType[] sizeTypes = SizeType.values();
        this.fullWidth = fullWidth;
        this.hasBottomSpacing = hasBottomSpacing;
        // Both flags true is rejected, so new SizeSpec(-1, true, true) throws.
        if (fullWidth && hasBottomSpacing) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
