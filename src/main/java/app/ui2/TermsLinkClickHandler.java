/*
 * Handles a click at a character offset in an annotated string. For each of two tags, it passes
 * the offset as both ends of a range to c and runs the matching callback when V0 of that result is
 * not null. Kind 0 uses the tags "TOS" and "PP", and any other kind uses "TERMS" and "PRIVACY".
 * The two checks are independent, so an offset that matches both tags runs both callbacks.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class TermsLinkClickHandler implements Function1 {
    public final int kind;
    public final h3.g_2 text;
    public final rc.a_2 onTermsClick;
    public final rc.a_2 onPrivacyClick;

    public TermsLinkClickHandler(h3.g_2 text, rc.a_2 onTermsClick, rc.a_2 onPrivacyClick, int kind) {
        this.kind = kind;
        this.text = text;
        this.onTermsClick = onTermsClick;
        this.onPrivacyClick = onPrivacyClick;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = (Integer) obj;
                h3.g_2 annotatedString = this.text;
                if ((h3.e_2) dc.m_2.V0(annotatedString.c(intValue, intValue, "TOS")) != null) {
                    this.onTermsClick.invoke();
                }
                if ((h3.e_2) dc.m_2.V0(annotatedString.c(intValue, intValue, "PP")) != null) {
                    this.onPrivacyClick.invoke();
                }
                return cc.b0_2.a;
            default:
                int intValue2 = (Integer) obj;
                h3.g_2 annotatedString2 = this.text;
                if ((h3.e_2) dc.m_2.V0(annotatedString2.c(intValue2, intValue2, "TERMS")) != null) {
                    this.onTermsClick.invoke();
                }
                if ((h3.e_2) dc.m_2.V0(annotatedString2.c(intValue2, intValue2, "PRIVACY")) != null) {
                    this.onPrivacyClick.invoke();
                }
                return cc.b0_2.a;
        }
    }
}
