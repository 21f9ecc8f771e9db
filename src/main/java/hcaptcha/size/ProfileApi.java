/*
 * SizeSpec subtype that adds nothing; SizeSpec stores one as NONE.
 */
package hcaptcha.size;

public final class ProfileApi extends SizeSpec {
    public ProfileApi(int size, boolean fullWidth, boolean hasBottomSpacing) {
        super(size, fullWidth, hasBottomSpacing);
    }
}
