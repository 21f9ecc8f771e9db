/*
 * Moves cursor offsets between raw input and its formatted display for two fixed masks picked by
 * kind. Both directions clamp at the end of the mask: kind 0 stops at 19 formatted or 16 raw, and
 * kind 1 at 5 or 4.
 */
package app.ui2;

public final class MaskOffsetMapping implements m3.q {
    public final int kind;

    public MaskOffsetMapping(int i) {
        this.kind = i;
    }

    // Kind 0 inserts a separator after every group of four characters, kind 1 one separator after the second character
    @Override
    public final int originalToTransformed(int i) {
        switch (this.kind) {
            case 0:
                if (i > 3) {
                    if (i <= 7) {
                        return i + 1;
                    }
                    if (i <= 11) {
                        return i + 2;
                    }
                    if (i <= 16) {
                        return i + 3;
                    }
                    return 19;
                }
                return i;
            default:
                if (i > 1) {
                    if (i <= 4) {
                        return i + 1;
                    }
                    return 5;
                }
                return i;
        }
    }

    @Override
    public final int transformedToOriginal(int i) {
        switch (this.kind) {
            case 0:
                if (i > 4) {
                    if (i <= 9) {
                        return i - 1;
                    }
                    if (i <= 14) {
                        return i - 2;
                    }
                    if (i <= 19) {
                        return i - 3;
                    }
                    return 16;
                }
                return i;
            default:
                if (i > 2) {
                    if (i <= 5) {
                        return i - 1;
                    }
                    return 4;
                }
                return i;
        }
    }
}
