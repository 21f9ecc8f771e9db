package app.ui;

import androidx.compose.ui.Modifier;

/**
 * The tag selects one of two calls. Tag 0 goes to renderModifier, and any other tag goes to
 * o0.a_2.b.
 */
public final class ScopedContent implements rc.d_2 {
    public final int $rawStateHash;
    public final int $changed;
    public final Modifier $modifier;

    public ScopedContent(Modifier modifier, int i) {
        this.$rawStateHash = 0;
        this.$modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$rawStateHash) {
            case 0:
                SubscriptionContentUpdate.renderModifier(this.$modifier, (i1.p_2) obj, i1.v_2.I(this.$changed | 1));
                break;
            default:
                // This branch passes a fixed I(1) and gives the raw $changed as the last argument.
                o0.a_2.b(this.$modifier, (i1.p_2) obj, i1.v_2.I(1), this.$changed);
                break;
        }

        return cc.b0_2.a;
    }

    /**
     * Selects the default branch. The last int is the mask kept in $changed.
     */
    public ScopedContent(Modifier modifier, int i2, int i) {
        this.$rawStateHash = 1;
        this.$modifier = modifier;
        this.$changed = i;
    }
}
