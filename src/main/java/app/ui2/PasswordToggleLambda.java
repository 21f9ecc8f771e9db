/*
 * Content callback for a password visibility icon. It loads the painter for iconRes through
 * a.a_2.L and labels it "Hide password" while passwordVisible holds true, "Show password"
 * otherwise. The variant picks which call receives the painter: a0.v_2.c for variants 0 to 3,
 * c3_2.a with the fixed tint d2.u_2.j for all others. The label is read from passwordVisible on
 * every call, so it follows the current value rather than the value at construction.
 */
package app.ui2;

import app.flow.c3_2;

public final class PasswordToggleLambda implements rc.d_2 {
    public final int variant;
    public final int iconRes;
    public final i1.e1_2 passwordVisible;

    public PasswordToggleLambda(int iconRes, i1.e1_2 passwordVisible, int variant) {
        this.variant = variant;
        this.iconRes = iconRes;
        this.passwordVisible = passwordVisible;
    }

    // Variants 0-3 draw a plain icon, the others a tinted image.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The variant is fixed at construction, so one instance always takes the same branch.
        int variant = this.variant;
        i1.p_2 composer = (i1.p_2) obj;
        // obj2 must be an Integer; any other type throws ClassCastException before anything is
        // drawn.
        int changed = (Integer) obj2;
        switch (variant) {
            case 0:
                {
                    // Only the low two bits decide notSkippable: a value of 2 there, e.g. changed
                    // = 6 (6 & 3 = 2), makes it false, while 0, 1 or 3 make it true. Bit 0 is
                    // passed separately as force.
                    boolean notSkippable = (changed & 3) != 2;
                    int force = changed & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    // When S returns true the icon call runs; otherwise only composerImpl.V() runs
                    // and the branch still returns cc.b0_2.a.
                    if (composerImpl.S(force, notSkippable)) {
                        // i2.c_2.$stable and 124 are passed as the last two arguments. The nulls
                        // and 0.0F leave the remaining parameters of a0.v_2.c unset.
                        a0.v_2.c(a.a_2.L(this.iconRes, composerImpl, 0),
                                ((Boolean) passwordVisible.getValue()).booleanValue() ? "Hide password" : "Show password",
                                null, null, null, 0.0F, null, composerImpl, i2.c_2.$stable, 124);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            // Cases 1, 2 and 3 repeat case 0 line for line, so variants 0 to 3 produce identical
            // output.
            case 1:
                {
                    boolean notSkippable = (changed & 3) != 2;
                    int force = changed & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    if (composerImpl.S(force, notSkippable)) {
                        a0.v_2.c(a.a_2.L(this.iconRes, composerImpl, 0),
                                ((Boolean) passwordVisible.getValue()).booleanValue() ? "Hide password" : "Show password",
                                null, null, null, 0.0F, null, composerImpl, i2.c_2.$stable, 124);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            case 2:
                {
                    boolean notSkippable = (changed & 3) != 2;
                    int force = changed & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    if (composerImpl.S(force, notSkippable)) {
                        a0.v_2.c(a.a_2.L(this.iconRes, composerImpl, 0),
                                ((Boolean) passwordVisible.getValue()).booleanValue() ? "Hide password" : "Show password",
                                null, null, null, 0.0F, null, composerImpl, i2.c_2.$stable, 124);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            case 3:
                {
                    boolean notSkippable = (changed & 3) != 2;
                    int force = changed & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    if (composerImpl.S(force, notSkippable)) {
                        a0.v_2.c(a.a_2.L(this.iconRes, composerImpl, 0),
                                ((Boolean) passwordVisible.getValue()).booleanValue() ? "Hide password" : "Show password",
                                null, null, null, 0.0F, null, composerImpl, i2.c_2.$stable, 124);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            case 4:
                {
                    boolean notSkippable = (changed & 3) != 2;
                    int force = changed & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    if (composerImpl.S(force, notSkippable)) {
                        // The tint is the constant d2.u_2.j, not a captured value, so every
                        // instance in these variants uses the same tint.
                        long tint = d2.u_2.j;
                        // The flag argument is i2.c_2.$stable with bits 10 and 11 (0xc00) added;
                        // the final 4 is passed unchanged.
                        c3_2.a(a.a_2.L(this.iconRes, composerImpl, 0),
                                ((Boolean) passwordVisible.getValue()).booleanValue() ? "Hide password" : "Show password",
                                null, tint, composerImpl, i2.c_2.$stable | 0xc00, 4);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
            // Default repeats case 4 and is taken for every variant above 4 and for any negative
            // variant.
            default:
                {
                    boolean notSkippable = (changed & 3) != 2;
                    int force = changed & 1;
                    i1.u_2 composerImpl = (i1.u_2) composer;
                    if (composerImpl.S(force, notSkippable)) {
                        long tint = d2.u_2.j;
                        c3_2.a(a.a_2.L(this.iconRes, composerImpl, 0),
                                ((Boolean) passwordVisible.getValue()).booleanValue() ? "Hide password" : "Show password",
                                null, tint, composerImpl, i2.c_2.$stable | 0xc00, 4);
                    } else {
                        composerImpl.V();
                    }
                    return cc.b0_2.a;
                }
        }
    }
}
