package app.ui;

public abstract class Dimens {
    public static final float SmallSpacing;

    static {
        // A bare float 4. The value carries no unit.
        SmallSpacing = 4;
    }
}
