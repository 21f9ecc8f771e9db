package app.ui;

/**
 * The first argument is a lambda passed as the second parameter of Settings. Everything else is
 * replayed from capture.
 */
public final class StatefulContent implements rc.e_2 {
    public final String $text;
    public final boolean $isClickable;
    public final boolean $isDynamic;
    public final m3.f0_2 $modifier;
    public final e0.k $action;
    public final rc.d_2 $content;
    public final rc.d_2 $shadow;
    public final rc.d_2 $shapeShadow;
    public final rc.d_2 $textColor;
    public final d2.s0_2 $booleanBorder;
    public final LabelStyle $stringStringStyle;

    /**
     * The four lambdas land in $textColor, $content, $shadow and $shapeShadow in argument order,
     * and Settings receives them in that same order.
     */
    public StatefulContent(String str, boolean z, boolean z2, m3.f0_2 textStyle, e0.k action, rc.d_2 function2, rc.d_2 function22, rc.d_2 function23, rc.d_2 function24, d2.s0_2 textColors, LabelStyle labelStyle) {
        this.$text = str;
        this.$isClickable = z;
        this.$isDynamic = z2;
        this.$modifier = textStyle;
        this.$action = action;
        this.$textColor = function2;
        this.$content = function22;
        this.$shadow = function23;
        this.$shapeShadow = function24;
        this.$booleanBorder = textColors;
        this.$stringStringStyle = labelStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        rc.d_2 prependedShadow = (rc.d_2) obj;
        i1.p_2 composer = (i1.p_2) obj2;
        int intValue = ((Number) obj3).intValue();

        // Mark whether the passed lambda changed before deciding to skip.
        if ((intValue & 6) == 0) {
            intValue |= ((i1.u_2) composer).h(prependedShadow) ? 4 : 2;
        }
        // Bits 1 and 2 are already decided at this point, whether they came from the caller or
        // from the check above.
        int i = intValue;
        i1.u_2 composerImpl = (i1.u_2) composer;
        // The second test is false only for masks with bits 1 and 4 set and bit 0 clear. For i =
        // 18 it is false, and for i = 20 it is true because 20 & 19 = 16.
        if (composerImpl.S(i & 1, (i & 19) != 18)) {
            // (i << 3) & 112 moves bits 1 to 3 into bits 4 to 6. For example, i = 4 gives 32.
            SettingsHolder.INSTANCE.Settings(this.$text, prependedShadow, this.$isClickable, this.$isDynamic, this.$modifier, this.$action, this.$textColor, this.$content, this.$shadow, this.$shapeShadow, this.$booleanBorder, this.$stringStringStyle, null, composerImpl, (i << 3) & 112, 24576, 8192);
        } else {
            // Reached only when S returned false, so Settings is not called on this pass.
            composerImpl.V();
        }

        return cc.b0_2.a;
    }
}
