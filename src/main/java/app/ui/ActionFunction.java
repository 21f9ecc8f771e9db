package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * The tag picks the action, and the boolean means something different in each case.
 */
public final class ActionFunction implements Function1 {
    public final int $rawStateHash;
    public final Object $content;
    public final boolean $stringStringPlaceable;

    public ActionFunction(int i, Object obj, boolean z) {
        this.$rawStateHash = i;
        this.$stringStringPlaceable = z;
        this.$content = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$rawStateHash) {
            case 0: {
                String label = (String) this.$content;
                e3.a0_2 drawScope = (e3.a0_2) obj;
                // When the flag is set, e3.x_2.e(drawScope, 0) runs before the label is applied.
                if (this.$stringStringPlaceable) {
                    e3.x_2.e(drawScope, 0);
                }
                e3.x_2.f(drawScope, label);

                e3.a_2 callback = new e3.a_2(null, new a0.q1_2(11));
                drawScope.a(e3.m_2.v, callback);
                break;
            }
            case 1: {
                // Both holder.a and holder.b receive the same flag.
                bb.b_2 holder = (e.h_2) this.$content;
                r5.b_2 viewState = (r5.b_2) obj;
                d.x_2 view = (androidx.fragment.app.v0_2) holder.a;
                boolean enabled = this.$stringStringPlaceable;
                view.setEnabled(enabled);
                ((f.a_2) holder.b).f(enabled);
                // Cases 1 and 2 return a new e.e_2 instead of cc.b0_2.a. They differ only in the
                // final int.
                return new e.e_2(viewState, holder, 0);
            }
            case 2: {
                e.k holder2 = (e.k) this.$content;
                r5.b_2 viewState2 = (r5.b_2) obj;
                holder2.u(this.$stringStringPlaceable);
                return new e.e_2(viewState2, holder2, 1);
            }
            default: {
                rc.a_2 composeFunction0 = (rc.a_2) this.$content;
                ((d2.p0_2) (d2.d0_2) obj).c(this.$stringStringPlaceable ? 1.0f : ((Number) composeFunction0.invoke()).floatValue());
                break;
            }
        }
        return cc.b0_2.a;
    }

    /**
     * Same fields as the other constructor, but the tag comes last.
     */
    public ActionFunction(bb.b_2 holder, boolean z, int i2) {
        this.$rawStateHash = i2;
        this.$content = holder;
        this.$stringStringPlaceable = z;
    }
}
