package app.ui;

/**
 * Each method reads the holder's current value on every call instead of keeping the insets. That
 * value must be a g0.g2_2, or the cast fails.
 */
public final class WindowInsetsDelegate implements g0.g2_2 {
    public final i1.n1_2 stringDurationString;

    public WindowInsetsDelegate(g0.k0_2 insets) {
        // The held value starts as the insets given here.
        this.stringDurationString = i1.v_2.y(insets);
    }

    @Override
    public final int a(t3.c_2 density) {
        return ((g0.g2_2) this.stringDurationString.getValue()).a(density);
    }

    @Override
    public final int b(t3.c_2 density, t3.m_2 layoutDirection) {
        return ((g0.g2_2) this.stringDurationString.getValue()).b(density, layoutDirection);
    }

    @Override
    public final int c(t3.c_2 density) {
        return ((g0.g2_2) this.stringDurationString.getValue()).c(density);
    }

    @Override
    public final int d(t3.c_2 density, t3.m_2 layoutDirection) {
        return ((g0.g2_2) this.stringDurationString.getValue()).d(density, layoutDirection);
    }
}
