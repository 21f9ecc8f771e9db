/*
 * Implements Function1 with three bodies, chosen by kind, that all share holder.n. Kind 0 collects
 * node tags into a list there, kind 1 stores a td.n_2 there, and any other kind reads it as a
 * Bundle. Because the kinds write different types into the same field, a holder is only correct
 * when its kinds agree on the type.
 */
package app.ui.support

import android.os.Bundle

import w2.b2_2
import w2.c2_2

public class StateRestoreLambda : Function1<Any?, Any?> {
    // chooses which of the bodies in invoke runs
    public val kind: Int
    public val holder: kotlin.jvm.internal.w_2

    public override operator fun invoke(values: Any?): Any? {
        when (kind) {
            0 -> {
                val node = (values as c2_2?) as h1_2
                val tag2 = node.B
                val ref = holder
                // The first call starts a new one-element list, and later calls append to the same
                // list.
                var list2 = ref.n as MutableList<l0_2>?
                if (list2 != null) {
                    list2.add(tag2)
                } else {
                    list2 = tc.a_2.n0(arrayOf(tag2))
                }
                ref.n = list2
                return b2_2.SkipSubtreeAndContinueTraversal
            }
            1 -> {
                val n2 = values as td.n_2
                holder.n = n2
                return Unit
            }
            else -> {
                val key2 = values as String
                val properties2 = holder.n
                // True when nothing is stored yet or the Bundle lacks key2. A stored value that is
                // not a Bundle makes the cast throw.
                return properties2 == null || !(properties2 as Bundle).containsKey(key2)
            }
        }
    }

    public constructor(holder: kotlin.jvm.internal.w_2, kind: Int) {
        this.kind = kind
        this.holder = holder
    }
}
