package app.ui;

import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import app.flow.m8_2;
import app.flow.s6_2;

import kotlin.jvm.functions.Function1;

/**
 * Holds three captured objects and a mask, and $rawStateHash picks which composable invoke
 * replays. Field names do not describe the roles: each case casts $content, $view and $state to
 * its own types, so a tag paired with the wrong objects throws ClassCastException.
 */
public final class ComposeSlotLambda implements rc.d_2 {
    public final int $changed;
    public final Object $content;
    public final int $rawStateHash;
    public final Object $state;
    public final Object $view;

    /**
     * Always selects case 3, which passes the Modifier, the int and the Function1 on to f1.n2_2.f.
     */
    public ComposeSlotLambda(Modifier modifier, int i, Function1 function1, f1.u0_2 uiState, int i2) {
        this.$rawStateHash = 3;
        this.$view = modifier;
        this.$changed = i;
        this.$content = function1;
        this.$state = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructor used decides which composable call this instance performs.
        switch (this.$rawStateHash) {
            // Each case casts obj2 to Number and drops the int, so a second argument that is not a
            // Number fails here.
            case 0: {
                SubscriptionData subscriptionData = (SubscriptionData) $content;
                Modifier view = (Modifier) $view;
                rc.e_2 actionFunction3 = (rc.e_2) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                // Most cases set bit 0 of the saved mask before passing it through i1.v_2.I. For
                // example, $changed = 6 becomes 7.
                SubscriptionContentUpdate.render(subscriptionData, view, actionFunction3, composer, i1.v_2.I($changed | 1));
                break;
            }
            case 1: {
                Modifier modifier = (Modifier) $view;
                b0.c_2 buttonColors = (b0.c_2) $content;
                Function1 function1 = (Function1) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                // This case passes a fixed I(1) and gives the raw $changed as a separate last
                // argument.
                b0.i_2.b(modifier, buttonColors, function1, composer, i1.v_2.I(1), $changed);
                break;
            }
            case 2: {
                b0.c_2 buttonColors = (b0.c_2) $content;
                Modifier modifier = (Modifier) $view;
                q1.d_2 slot = (q1.d_2) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                b0.i_2.a(buttonColors, modifier, slot, composer, i1.v_2.I($changed | 1));
                break;
            }
            case 3: {
                Modifier view = (Modifier) $view;
                Function1 function1 = (Function1) $content;
                f1.u0_2 state = (f1.u0_2) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();
                // The mask argument is a fixed I(7), and $changed travels as the second parameter.
                f1.n2_2.f(view, $changed, function1, state, composer, i1.v_2.I(7));
                break;
            }
            case 4: {
                s6_2 chatState = (s6_2) $content;
                Modifier modifier = (Modifier) $view;
                rc.e_2 actionFunction3 = (rc.e_2) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                f1.j_2.e(chatState, modifier, actionFunction3, composer, i1.v_2.I($changed | 1));
                break;
            }
            case 5: {
                m8_2 premiumState = (m8_2) $content;
                i1.e1_2 mutableStateHolder = (i1.e1_2) $view;
                q1.d_2 slot = (q1.d_2) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                g1.d_2.d(premiumState, mutableStateHolder, slot, composer, i1.v_2.I($changed | 1));
                break;
            }
            case 6: {
                k0.y_2 itemKeyProvider = (k0.y_2) $content;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();
                // $view and $state are passed uncast, so any object types reach k0.l.f.
                k0.l.f(itemKeyProvider, $view, $changed, $state, composer, i1.v_2.I(1));
                break;
            }
            // Unlike the other cases, obj2 is never read here, so a non-number second argument
            // does not fail.
            case 7:
                ((k0.x0_2) $content).e($view, (q1.d_2) $state, (i1.p_2) obj, i1.v_2.I($changed | 1));
                break;
            case 8: {
                o0.v1_2 screenHolder = (o0.v1_2) $content;
                Object[] objArr = (Object[]) $view;
                Function1 function1 = (Function1) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                screenHolder.b(objArr, function1, composer, i1.v_2.I($changed | 1));
                break;
            }
            case 9: {
                w5.y_2 appNavigator = (w5.y_2) $content;
                rc.a_2 composeFunction0 = (rc.a_2) $view;
                rc.a_2 composeFunction02 = (rc.a_2) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                o8.a1_2.r(appNavigator, composeFunction0, composeFunction02, composer, i1.v_2.I($changed | 1));
                break;
            }
            case 10: {
                q1.d_2 slot = (q1.d_2) $content;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                // Bit 0 is set on the result of I, not on $changed before the call.
                slot.f($view, $state, composer, i1.v_2.I($changed) | 1);
                break;
            }
            case 11:
                l3.y_2.e((LifecycleOwner) $content, (r5.b_2) $view, (Function1) $state, (i1.p_2) obj, i1.v_2.I($changed | 1));
                break;
            case 12: {
                Object obj3 = $content;
                r0.g_2 textState = (r0.g_2) obj3;
                v0.d_2 modelHolder = (v0.d_2) $view;
                rc.a_2 composeFunction03 = (rc.a_2) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                t0.l.c(textState, modelHolder, composeFunction03, composer, i1.v_2.I($changed | 1));
                break;
            }
            case 13: {
                t1.d_2 toggleState = (t1.d_2) $content;
                q1.d_2 slot = (q1.d_2) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                toggleState.e($view, slot, composer, i1.v_2.I($changed | 1));
                break;
            }
            case 14: {
                Modifier modifier = (Modifier) $view;
                i1.w1_2 focusState = (i1.w1_2) $content;
                q1.d_2 slot = (q1.d_2) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                l5.g_2.b(modifier, focusState, slot, composer, i1.v_2.I($changed | 1));
                break;
            }
            // Any tag outside 0 to 14 lands here, including a wrong tag given to the five-argument
            // generic constructor.
            default: {
                z0.l buttonStyle = (z0.l) $content;
                w1.d_2 composable = (w1.d_2) $view;
                q1.d_2 slot = (q1.d_2) $state;
                i1.p_2 composer = (i1.p_2) obj;
                ((Number) obj2).intValue();

                v4.b2_2.a(buttonStyle, composable, slot, composer, i1.v_2.I($changed | 1));
                break;
            }
        }

        // Every case returns the same cc.b0_2.a value, so callers get nothing from the result.
        return cc.b0_2.a;
    }

    /**
     * Selects case 1. The changed value is stored raw because case 1 passes it unmodified.
     */
    public ComposeSlotLambda(Modifier view, b0.c_2 content, Function1 state, int i3, int changed) {
        this.$rawStateHash = 1;
        this.$view = view;
        this.$content = content;
        this.$state = state;
        this.$changed = changed;
    }

    public ComposeSlotLambda(Modifier view, i1.w1_2 content, q1.d_2 state, int changed) {
        this.$rawStateHash = 14;
        this.$view = view;
        this.$content = content;
        this.$state = state;
        this.$changed = changed;
    }

    public ComposeSlotLambda(m8_2 content, i1.e1_2 view, q1.d_2 state, int changed) {
        this.$rawStateHash = 5;
        this.$content = content;
        this.$view = view;
        this.$state = state;
        this.$changed = changed;
    }

    /**
     * The caller supplies the tag. Tags 0, 2, 4 and 7 to 13, and the default branch, are reachable
     * only through this constructor.
     */
    public ComposeSlotLambda(Object content, Object view, Object state, int changed, int rawStateHash) {
        this.$rawStateHash = rawStateHash;
        this.$content = content;
        this.$view = view;
        this.$state = state;
        this.$changed = changed;
    }

    /**
     * Selects case 6. The int i is the mask handed to k0.l.f as its third argument.
     */
    public ComposeSlotLambda(k0.y_2 itemKeyProvider, Object obj, int i, Object obj2, int i2) {
        this.$rawStateHash = 6;
        this.$content = itemKeyProvider;
        this.$view = obj;
        this.$changed = i;
        this.$state = obj2;
    }
}
