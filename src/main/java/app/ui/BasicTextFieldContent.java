package app.ui;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Captures every argument of TextFields.BasicTextField and replays them on each invoke. Field
 * names do not describe what each slot carries.
 */
public final class BasicTextFieldContent implements rc.d_2 {
    public final String $tooltipText;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final boolean $count;
    public final h3.n0_2 $minLines;
    public final rc.d_2 $interactionSource;
    public final rc.d_2 $cursorBrush;
    public final rc.d_2 $decorationBox;
    public final rc.d_2 $color;
    public final m3.f0_2 $textStyle;
    public final o0.x0_2 $keyboardOptions;
    public final o0.w0_2 $keyboardActions;
    public final boolean $singleLine;
    public final int $cursorWidth;
    public final int $cursorHeight;
    public final d2.s0_2 $background;
    public final TextLayoutCallback $outMetrics;
    public final int $changed;
    public final int $rawStateHash;
    public final int $resId;

    /**
     * Arguments are stored strictly in the order BasicTextField takes them. Reordering either side
     * shifts values into the wrong parameters.
     */
    public BasicTextFieldContent(String str, Function1 function1, Modifier modifier, boolean z, h3.n0_2 fontRequest, rc.d_2 function2, rc.d_2 function22, rc.d_2 function23, rc.d_2 function24, m3.f0_2 textStyle, o0.x0_2 keyboardOptions, o0.w0_2 keyboardActions, boolean z2, int i, int i2, d2.s0_2 textColors, TextLayoutCallback textLayoutCallback, int i3, int i4, int i5) {
        this.$tooltipText = str;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$count = z;
        this.$minLines = fontRequest;
        this.$interactionSource = function2;
        this.$cursorBrush = function22;
        this.$decorationBox = function23;
        this.$color = function24;
        this.$textStyle = textStyle;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$singleLine = z2;
        this.$cursorWidth = i;
        this.$cursorHeight = i2;
        this.$background = textColors;
        this.$outMetrics = textLayoutCallback;
        this.$changed = i3;
        // $rawStateHash here is a second mask, not a case tag, because this class has no switch.
        this.$rawStateHash = i4;
        this.$resId = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.p_2 composer = (i1.p_2) obj;
        ((Number) obj2).intValue();

        TextFields.BasicTextField(this.$tooltipText, this.$onValueChange, this.$modifier, this.$count, this.$minLines, this.$interactionSource, this.$cursorBrush, this.$decorationBox, this.$color, this.$textStyle, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$cursorWidth, this.$cursorHeight, this.$background, this.$outMetrics, composer, i1.v_2.I(this.$changed | 1), i1.v_2.I(this.$rawStateHash), this.$resId);
        return cc.b0_2.a;
    }
}
