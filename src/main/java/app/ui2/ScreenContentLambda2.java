/*
 * Replays one of two screen functions, chosen by constructor. The (String, List, boolean, int)
 * constructor sets variant 1 and replays AccountScreen.ListSection. The (boolean, Function1,
 * Modifier, int) constructor sets variant 0 and replays AccountScreensKt.MessageInput. onSend and
 * content are untyped slots whose meaning depends on the variant; invoke casts them back.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScreenContentLambda2 implements rc.d_2 {
    public final int variant;
    /**
     * Holds the title String in variant 1 and the Function1 callback in variant 0.
     */
    public final Object onSend;
    /**
     * Holds the item List in variant 1 and the Modifier in variant 0.
     */
    public final Object content;
    public final boolean isUser;

    public ScreenContentLambda2(String title, List items, boolean isUser, int flags) {
        variant = 1;
        this.onSend = title;
        this.content = items;
        this.isUser = isUser;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructors only produce 0 or 1, and the casts in each branch depend on the variant
        // matching the constructor that filled the slots.
        switch (variant) {
            case 0:
                {
                    Function1 onSend = (Function1) this.onSend;
                    Modifier modifier = (Modifier) this.content;
                    i1.p_2 composer = (i1.p_2) obj;
                    int changed = i1.v_2.I(1);
                    AccountScreensKt.MessageInput(this.isUser, onSend, modifier, composer, changed);
                    break;
                }
            default:
                {
                    String title = (String) this.onSend;
                    List items = (List) this.content;
                    i1.p_2 composer = (i1.p_2) obj;
                    // ListSection receives i1.v_2.I(439), while the MessageInput branch uses
                    // i1.v_2.I(1); both inputs are fixed.
                    int changed = i1.v_2.I(439);
                    AccountScreen.ListSection(title, items, this.isUser, composer, changed);
                    break;
                }
        }
        return cc.b0_2.a;
    }

    public ScreenContentLambda2(boolean isUser, Function1 onSend, Modifier modifier, int flags) {
        variant = 0;
        this.isUser = isUser;
        this.onSend = onSend;
        this.content = modifier;
    }
}
