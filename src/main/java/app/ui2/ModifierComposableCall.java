/*
 * Calls one of two toggle composables again with a stored modifier, click callback, selection flag
 * and changed mask. Kind 0 calls AccountScreen.SelectionToggle and kind 1 calls ToggleKt.toggle.
 * The constructor overload fixes the kind, so the order of the boolean and modifier parameters
 * decides which composable runs. Both pass changed through i1.v_2.I with its low bit set.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import v4.ToggleKt;

public final class ModifierComposableCall implements rc.d_2 {
    public final int kind;
    public final rc.a_2 onClick;
    public final Modifier modifier;
    public final boolean selected;
    public final int changed;

    public ModifierComposableCall(Modifier modifier, rc.a_2 onClick, boolean selected, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.selected = selected;
        this.changed = changed;
    }

    public ModifierComposableCall(boolean selected, rc.a_2 onClick, Modifier modifier, int changed) {
        this.kind = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed;
        i1.p_2 composer = (i1.p_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                AccountScreen.SelectionToggle(i1.v_2.I(i2 | 1), this.modifier, composer, this.onClick, this.selected);
                return cc.b0_2.a;
            default:
                ToggleKt.toggle(i1.v_2.I(i2 | 1), this.modifier, composer, this.onClick, this.selected);
                return cc.b0_2.a;
        }
    }
}
