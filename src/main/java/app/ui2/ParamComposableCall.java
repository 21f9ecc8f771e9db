/*
 * Captures every argument of an AddCardScreenKt.CardTextField call, including the transformation
 * and the changed and defaults masks, so the field can be called again with a composer. invoke
 * forwards all of them in declaration order. changed gets its low bit set before going through
 * i1.v_2.I, while defaults is passed as it is.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class ParamComposableCall implements rc.d_2 {
    public final String value;
    public final String label;
    public final String placeholder;
    public final Function1 onValueChange;
    public final int maxLength;
    public final boolean enabled;
    public final m3.f0_2 transformation;
    public final int changed;
    public final int defaults;

    public ParamComposableCall(String value, String label, String placeholder, Function1 onValueChange, int maxLength, boolean enabled, m3.f0_2 transformation, int changed, int defaults) {
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.maxLength = maxLength;
        this.enabled = enabled;
        this.transformation = transformation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        ((Number) obj2).intValue();
        AddCardScreenKt.CardTextField(this.value, this.label, this.placeholder, this.onValueChange, this.maxLength, this.enabled, this.transformation, composer, i1.v_2.I(this.changed | 1), this.defaults);
        return cc.b0_2.a;
    }
}
