package app.ui;

import androidx.compose.ui.Modifier;

/**
 * Replays TextFields.SecondaryLayout with the captured arguments.
 */
public final class SecondaryContent implements rc.d_2 {
    public final Modifier $modifier;
    public final int $changed;
    public final rc.d_2 $shadow;
    public final rc.d_2 $direction;
    public final rc.e_2 $shape;
    public final rc.d_2 $state;
    public final rc.d_2 $borderColor;
    public final boolean $tooltips;
    public final float $borderWidth;
    public final g0.i1_2 $indicatorAlpha;

    /**
     * The lambdas map in order to $borderColor, $state, $shape, $direction and $shadow.
     * SecondaryLayout receives them back in that order, whatever the field names say.
     */
    public SecondaryContent(Modifier modifier, rc.d_2 function2, rc.d_2 function22, rc.e_2 function3, rc.d_2 function24, rc.d_2 function25, boolean z, float f, g0.i1_2 shapeSource, int i) {
        this.$modifier = modifier;
        this.$borderColor = function2;
        this.$state = function22;
        this.$shape = function3;
        this.$direction = function24;
        this.$shadow = function25;
        this.$tooltips = z;
        this.$borderWidth = f;
        this.$indicatorAlpha = shapeSource;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        ((Number) obj2).intValue();

        // Sets bit 0 of the captured mask before it passes through I.
        TextFields.SecondaryLayout(this.$modifier, this.$borderColor, this.$state, this.$shape, this.$direction, this.$shadow, this.$tooltips, this.$borderWidth, this.$indicatorAlpha, composer, i1.v_2.I(this.$changed | 1));
        return cc.b0_2.a;
    }
}
