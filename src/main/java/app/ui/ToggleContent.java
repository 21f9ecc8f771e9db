package app.ui;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Replays ToggleControls.Switch with the captured arguments.
 */
public final class ToggleContent implements rc.d_2 {
    public final boolean $stringStringPlaceable;
    public final Function1 $checkedTrackColor;
    public final Modifier $checked;
    public final ToggleColors $modifier;
    public final boolean $onCheckedChange;
    public final int $changed;

    /**
     * Values are stored in call order: z goes first, then function1, modifier, z2 and
     * toggleColors. Field names do not follow that order.
     */
    public ToggleContent(boolean z, Function1 function1, Modifier modifier, boolean z2, ToggleColors toggleColors, int i) {
        this.$onCheckedChange = z;
        this.$checkedTrackColor = function1;
        this.$checked = modifier;
        this.$stringStringPlaceable = z2;
        this.$modifier = toggleColors;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composerImpl = (i1.p_2) obj;
        ((Number) obj2).intValue();

        // Bit 0 of the captured mask is set before the mask passes through I.
        ToggleControls.Switch(this.$onCheckedChange, this.$checkedTrackColor, this.$checked, this.$stringStringPlaceable, this.$modifier, composerImpl, i1.v_2.I(this.$changed | 1));
        return cc.b0_2.a;
    }
}
