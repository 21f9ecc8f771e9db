/*
 * Keeps the eleven arguments of a ShareTextField call plus two int masks, and replays the call
 * with a composer when invoked, passing each stored reference through as is.
 */
package app.data;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import app.screens.w0_2;
import app.screens.x0_2;

public final class ComposableFieldLambda implements rc.d_2 {
    public final String label;
    public final Function1 onValueChange;
    public final String placeholder;
    public final Modifier modifier;
    public final i2.c_2 icon;
    public final rc.d_2 leadingIcon;
    public final x0_2 keyboardOptions;
    public final w0_2 visualTransformation;
    public final m3.f0_2 textStyle;
    public final boolean enabled;
    public final boolean readOnly;
    public final int changedBits;
    public final int defaultChangedBits;
    /**
     * The two trailing ints are the masks, in the same order ShareTextField receives them last.
     */
    public ComposableFieldLambda(String label, Function1 onValueChange, String placeholder, Modifier modifier, i2.c_2 icon, rc.d_2 leadingIcon, x0_2 keyboardOptions, w0_2 visualTransformation, m3.f0_2 textStyle, boolean enabled, boolean readOnly, int changedBits, int defaultChangedBits) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.icon = icon;
        this.leadingIcon = leadingIcon;
        this.keyboardOptions = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.changedBits = changedBits;
        this.defaultChangedBits = defaultChangedBits;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is unboxed only for its type check; a non-Integer throws
        // ClassCastException.
        i1.p_2 composer = (i1.p_2) composerArg; ((Integer) changedArg).intValue();
        // changedBits gets its lowest bit set before i1.v_2.I, e.g. 0 becomes 1, while
        // defaultChangedBits is forwarded unchanged as the last argument.
        SharedComponentsKt.ShareTextField(label, onValueChange, placeholder, modifier, icon, leadingIcon, keyboardOptions, visualTransformation, textStyle, enabled, readOnly, composer, i1.v_2.I(changedBits|1), defaultChangedBits);
        return cc.b0_2.a;
    }
}
