/*
 * Supplies the content of one lazy-list row and is called with the item scope, row index, composer
 * and a change mask. Kind 0 reads each item as a cc.k whose n and o fields are cast to String for
 * TitleAndBody, then calls g0.c_2.e after every row except the last one counted in source, which
 * is cast to a List. Any other kind reads items as BlockedUserUiModel rows drawn with
 * BlockedUserRow, and casts source to the callback that SelectAction gives the user id.
 */
package app.ui2;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import app.chat.BlockedUserUiModel;
import kotlin.jvm.functions.Function1;

public final class LazyItemContent implements rc.f_2 {
    public final int kind;
    public final List items;
    public final Object source;

    public LazyItemContent(List list, Object source, int kind) {
        this.kind = kind;
        this.items = list;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                LazyItemScope items = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                i1.p_2 composer = (i1.p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Merge the change flags of the item scope and the index
                int dirty;
                // The bits in 6 belong to the scope and the bits in 48 to the index. Only when the
                // caller left a pair at zero is the composer consulted, adding 4 or 2 for the
                // scope and 32 or 16 for the index.
                if ((intValue2 & 6) == 0) {
                    dirty = (((i1.u_2) composer).f(items) ? 4 : 2) | intValue2;
                } else {
                    dirty = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    dirty |= ((i1.u_2) composer).d(intValue) ? 32 : 16;
                }
                // The mask 147 is 128|16|2|1. For example, a dirty value of 146 (128|16|2) gives
                // false, while 148 (128|16|4), where f reported a change for the scope, gives
                // true.
                boolean changed = (dirty & 147) != 146;
                int forced = dirty & 1;
                i1.u_2 composerImpl = (i1.u_2) composer;
                if (composerImpl.S(forced, changed)) {
                    cc.k titleBody = (cc.k) this.items.get(intValue);
                    composerImpl.b0(531275334);
                    AccountScreensKt.TitleAndBody((String) titleBody.n, (String) titleBody.o, composerImpl, 0);
                    // The size of source decides which row is last: with three entries, indices 0
                    // and 1 get the extra call and index 2 does not.
                    if (intValue < ((List) this.source).size() - 1) {
                        composerImpl.b0(531358940);
                        g0.c_2.e(g0.u1_2.e(w1.n_2.b, 32), composerImpl);
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(531436781);
                        composerImpl.p(false);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return cc.b0_2.a;
            }
            default: {
                LazyItemScope items2 = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                i1.p_2 composer2 = (i1.p_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                Function1 function1 = (Function1) this.source;
                int dirty2;
                if ((intValue4 & 6) == 0) {
                    dirty2 = (((i1.u_2) composer2).f(items2) ? 4 : 2) | intValue4;
                } else {
                    dirty2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    dirty2 |= ((i1.u_2) composer2).d(intValue3) ? 32 : 16;
                }
                boolean changed2 = (dirty2 & 147) != 146;
                int forced2 = dirty2 & 1;
                i1.u_2 composerImpl2 = (i1.u_2) composer2;
                if (composerImpl2.S(forced2, changed2)) {
                    BlockedUserUiModel blockedUserUiModel = (BlockedUserUiModel) this.items.get(intValue3);
                    composerImpl2.b0(995680973);
                    // A new SelectAction is built and handed to m0 only when f reports a change
                    // for the callback or the model, or when P() returns i1.o_2.a; otherwise the
                    // object from P() is reused.
                    boolean changed = composerImpl2.f(function1) | composerImpl2.f(blockedUserUiModel);
                    Object rememberedValue = composerImpl2.P();
                    if (changed || rememberedValue == i1.o_2.a) {
                        rememberedValue = new SelectAction(function1, blockedUserUiModel);
                        composerImpl2.m0(rememberedValue);
                    }
                    AccountScreensKt.BlockedUserRow(blockedUserUiModel, (rc.a_2) rememberedValue, composerImpl2, 0);
                    f1.j_2.f(g0.c_2.z(w1.n_2.b, 75, 0.0f, 0.0f, 0.0f, 14), 0.5f, d2.u_2.e, composerImpl2, 438, 0);
                    composerImpl2.p(false);
                } else {
                    composerImpl2.V();
                }
                return cc.b0_2.a;
            }
        }
    }
}
