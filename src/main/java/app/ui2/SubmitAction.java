/*
 * Callback that reads the String held in textState and passes it to onSubmit. Variant 0 checks and
 * trims the text before submitting it; any other variant forwards the raw value.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class SubmitAction implements rc.a_2 {
    public final int variant;
    public final Function1 onSubmit;
    public final i1.e1_2 textState;

    public SubmitAction(int variant, i1.e1_2 textState, Function1 onSubmit) {
        this.variant = variant;
        this.onSubmit = onSubmit;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    i1.e1_2 textState = this.textState;
                    // Submit the trimmed text and clear the field, unless it is blank.
                    if (!ad.n_2.x0((String) textState.getValue())) {
                        // textState is read a second time here, after the check, so the submitted
                        // text is the value at this point.
                        String text = ad.n_2.Q0((String) textState.getValue()).toString();
                        this.onSubmit.invoke(text);
                        // Clearing runs only after onSubmit returns; if onSubmit throws, the text
                        // stays in the field.
                        textState.setValue("");
                    }
                    return cc.b0_2.a;
                }
            default:
                {
                    // No check is made here: an empty, blank or null value is passed on as is, and
                    // the field is never cleared.
                    String value = (String) this.textState.getValue();
                    this.onSubmit.invoke(value);
                    return cc.b0_2.a;
                }
        }
    }
}
