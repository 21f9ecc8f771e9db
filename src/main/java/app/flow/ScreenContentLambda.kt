/*
 * Holds three composable two-argument lambdas chosen by caseIndex, and each reads its inputs from
 * the single captured object. Case 0 lays out a padded node whose semantics are built from a
 * string resource. Case 1 lays out a row using the holder's content padding, RowDefaults.minHeight
 * and RowDefaults.itemSpacing, then invokes the holder's content. Case 2 passes one modifier
 * chain, built from the indicatorRipple string, a resolved shape, the captured g1.m0_2 and a
 * ripple, to g0.p_2.a. Each case runs only when the check on the changed flags passes, and
 * otherwise calls V instead. Cases 0 and 1 create their node the same way: first k with the
 * constructor or p0, then the measure policy, local map, key hash and modifier, in that order.
 */
package app.flow

import androidx.compose.ui.Modifier
import com.briroza.share.app.R

class ScreenContentLambda(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : rc.d_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        val index = caseIndex
        val unit = Unit
        val capturedValue = captured
        val emptyModifier = w1.n_2.b
        when (index) {
            0 -> {
                val changed = (o1 as Number).toInt()
                val holder = capturedValue as androidx.work.impl.constraints.trackers.i_2
                val composer = (o as i1.p_2) as i1.u_2
                // The node is built unless the low two bits of changed equal 2. For example,
                // changed 2 or 6 goes to V, while 0, 1 or 3 build the node.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val title = g1.d_2.m(composer, R.string.m3c_dialog)
                    // holder.p is the starting modifier. The TitlePadding values are applied to
                    // it, and the semantics modifier is chained after it with then.
                    val paddedModifier = g0.u1_2.p(holder.p as Modifier, TitlePadding.start, 0.0f, TitlePadding.end, 10)
                    val titleChanged = composer.f(title)
                    var semantics = composer.P()
                    // The semantics lambda is rebuilt only when the title string changes or
                    // nothing is stored yet.
                    if (titleChanged || semantics === i1.o_2.a) {
                        semantics = a0.l1_2(title, 8)
                        composer.m0(semantics)
                    }
                    val semanticsModifier =
                        paddedModifier.then(e3.p_2.a(emptyModifier, false, semantics as Function1<Any?, Any?>))
                    val measurePolicy = g0.p_2.d(w1.c_2.n, true)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val nodeModifier = w1.a_2.c(semanticsModifier, composer)
                    val constructor = w2.f_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.v_2.F(composer, measurePolicy, w2.f_2.e)
                    i1.v_2.F(composer, localMap, w2.f_2.d)
                    val setKeyHash = w2.f_2.f
                    // The key hash is written on the S branch, or when the stored value differs
                    // from keyHash, so an unchanged hash skips the write.
                    if (composer.S || composer.P() != keyHash) {
                        a0.u_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.v_2.F(composer, nodeModifier, w2.f_2.c)
                    d4.i_2.w(0, holder.r as q1.d_2, composer, true)
                } else {
                    composer.V()
                }
                return unit
            }

            1 -> {
                val changed = (o1 as Number).toInt()
                val holder = capturedValue as RowContentHolder
                val composer = (o as i1.p_2) as i1.u_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Modifier chain from the inside out: first the base passed to g0.u1_2.c with
                    // 1.0, then the holder's content padding, then the NaN and
                    // RowDefaults.minHeight pair, and finally the semantics from h5.a_2(11).
                    val rowModifier = e3.p_2.a(
                        g0.u1_2.a(
                            g0.c_2.E(g0.u1_2.c(emptyModifier, 1.0f), holder.contentPadding),
                            Float.NaN,
                            RowDefaults.minHeight
                        ),
                        false,
                        h5.a_2(11)
                    )
                    val startArrangement: g0.b_2 = g0.i_2.a
                    // Items are spaced by RowDefaults.itemSpacing and aligned by w1.c_2.x, and
                    // both go into the measure policy.
                    val arrangement = g0.i_2.g(RowDefaults.itemSpacing)
                    val alignment = w1.c_2.x
                    val content = holder.content
                    val measurePolicy = g0.o1_2.a(arrangement, alignment, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val nodeModifier = w1.a_2.c(rowModifier, composer)
                    val constructor = w2.f_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.v_2.F(composer, measurePolicy, w2.f_2.e)
                    i1.v_2.F(composer, localMap, w2.f_2.d)
                    val setKeyHash = w2.f_2.f
                    if (composer.S || composer.P() != keyHash) {
                        a0.u_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.v_2.F(composer, nodeModifier, w2.f_2.c)
                    // content is called with g0.s1_2.a and flags 6, after every node property has
                    // been set. p(true) follows it.
                    content.invoke(g0.s1_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }

            else -> {
                val changed = (o1 as Number).toInt()
                val composer = (o as i1.p_2) as i1.u_2
                // Unlike cases 0 and 1, no node is created here with f0. The modifier chain goes
                // straight to g0.p_2.a with flags 0.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Clipped box with a ripple indication
                    g0.p_2.a(
                        a0.r1_2.a(
                            a2.h_2.b(u2.a0_2.l(emptyModifier, "indicatorRipple"), ShapeResolver.resolve(h1.p_2.c, composer)),
                            capturedValue as g1.m0_2,
                            RippleFactory.create(0.0f, 7)
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
                return unit
            }
        }
    }
}
