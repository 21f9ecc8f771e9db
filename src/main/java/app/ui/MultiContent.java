package app.ui;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The tag picks the call. Tag 0 goes to Radio, tag 1 goes to f1.n2_2.h, and any other tag goes to
 * o8.m0_2.c. Each call reads the shared fields as different types.
 */
public final class MultiContent implements rc.d_2 {
    public final int $rawStateHash;
    public final int $changed;
    public final Object $content;
    public final rc.a_2 $state;
    public final Object $view;
    public final boolean $stringStringPlaceable;
    public final Object $extra;

    /**
     * Selects tag 0. The toggle colors travel in $extra.
     */
    public MultiContent(g3.a_2 contentState, rc.a_2 composeFunction0, Modifier modifier, boolean z, ToggleColors toggleColors, int i) {
        this.$rawStateHash = 0;
        this.$content = contentState;
        this.$state = composeFunction0;
        this.$view = modifier;
        this.$stringStringPlaceable = z;
        this.$extra = toggleColors;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        i1.p_2 composer = (i1.p_2) obj;
        ((Number) obj2).intValue();

        switch (this.$rawStateHash) {
            case 0:
                // Sets bit 0 of the captured mask before it passes through I.
                updateChangedFlags = i1.v_2.I(this.$changed | 1);

                ToggleControls.Radio((g3.a_2) this.$content, this.$state, (Modifier) this.$view, this.$stringStringPlaceable, (ToggleColors) this.$extra, composer, updateChangedFlags);
                break;
            case 1:
                // This case uses a fixed I(1) and gives the raw $changed as the last argument.
                updateChangedFlags = i1.v_2.I(1);

                f1.n2_2.h(this.$state, (j2.f_2) this.$content, (String) this.$extra, (Modifier) this.$view, this.$stringStringPlaceable, composer, updateChangedFlags, this.$changed);
                break;
            default:
                updateChangedFlags = i1.v_2.I(this.$changed | 1);

                o8.m0_2.c((List) this.$content, this.$stringStringPlaceable, this.$state, (Function1) this.$view, (Function1) this.$extra, composer, updateChangedFlags);
                break;
        }
        return cc.b0_2.a;
    }

    /**
     * Selects the default branch. Both callbacks are kept as $view and $extra.
     */
    public MultiContent(List list, boolean z, rc.a_2 composeFunction0, Function1 function1, Function1 function12, int i) {
        this.$rawStateHash = 2;
        this.$content = list;
        this.$stringStringPlaceable = z;
        this.$state = composeFunction0;
        this.$view = function1;
        this.$extra = function12;
        this.$changed = i;
    }

    /**
     * Selects tag 1. The string is kept in $extra, and $changed takes the last int.
     */
    public MultiContent(rc.a_2 composeFunction0, j2.f_2 textFieldState, String str, Modifier modifier, boolean z, int i, int i2) {
        this.$rawStateHash = 1;
        this.$state = composeFunction0;
        this.$content = textFieldState;
        this.$extra = str;
        this.$view = modifier;
        this.$stringStringPlaceable = z;
        this.$changed = i2;
    }
}
