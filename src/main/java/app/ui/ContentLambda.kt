/*
 * Builds two levels of content from one optional slot and one required body. Tags 1, 3 and every
 * tag outside 0–4 emit an outer container and wrap a fresh ContentLambda with tag 0, 2 or 4
 * respectively. Those inner tags invoke content when it is present and then body. Both slots pass
 * unchanged to the inner instance. Every branch casts changed to Number and composer to i1.u_2, so
 * other argument types throw ClassCastException.
 */
package app.ui

import androidx.compose.ui.Modifier

/** Composable content lambdas for the dialog layouts; [tag] selects which body runs. */
class ContentLambda(
    val content: rc.d_2?,
    val body: q1.d_2,
    val tag: Int
) : rc.d_2 {
    /**
     * Each branch does its work only when u.S(...) returns true for the low two bits of changed;
     * otherwise only u.V() runs.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (tag) {
            0 -> {
                val changedFlags = (changed as Number).toInt()
                val u = composer as i1.u_2
                // For example, changed = 2 passes 0 and false; changed = 1 or 3 passes 1 and true;
                // changed = 0 passes 0 and true.
                if (u.S(changedFlags and 1, changedFlags and 3 != 2)) {
                    val content = content
                    // A null content still calls u.b0 and the shared u.p(false), only with a
                    // different constant than the non-null branch, so body runs in both cases.
                    if (content == null) {
                        u.b0(690531395)
                    } else {
                        u.b0(-254819458)
                        content.invoke(u, 0)
                    }
                    u.p(false)
                    body.invoke(u, 0)
                } else {
                    u.V()
                }
            }
            1 -> {
                val changedFlags = (changed as Number).toInt()
                val u = composer as i1.u_2
                if (u.S(changedFlags and 1, changedFlags and 3 != 2)) {
                    // The container modifier starts from w1.n_2.b and 1.0f and is then combined
                    // with the same 8f that becomes the main-axis spacing of spacedContent.
                    val modifier: Modifier = g0.u1_2.c(w1.n_2.b, 1.0f)
                    val spacing = 8f
                    val paddingModifier: Modifier = g0.c_2.w(modifier, spacing, 2)
                    val measurePolicy = g0.p_2.d(w1.c_2.n, false)
                    val hashCode = java.lang.Long.hashCode(u.T)
                    val scope = u.l()
                    val materialized: Modifier = w1.a_2.c(paddingModifier, u)
                    val nodeFactory = w2.f_2.b
                    u.f0()
                    if (u.S) {
                        u.k(nodeFactory)
                    } else {
                        u.p0()
                    }
                    i1.v_2.F(u, measurePolicy, w2.f_2.e)
                    i1.v_2.F(u, scope, w2.f_2.d)
                    val setBlock = w2.f_2.f
                    if (u.S || u.P() != hashCode) {
                        a0.u_2.o(hashCode, u, hashCode, setBlock)
                    }
                    i1.v_2.F(u, materialized, w2.f_2.c)
                    // The flag 438 is 2+4+16+32+128+256, which sets both low bits of each of the
                    // first three argument slots; the nested tag 0 instance becomes the content.
                    CouponComponents.spacedContent(
                        spacing,
                        12f,
                        q1.e_2.d(-1975681962, ContentLambda(content, body, 0), u),
                        u,
                        438
                    )
                    u.p(true)
                } else {
                    u.V()
                }
            }
            2 -> {
                val changedFlags = (changed as Number).toInt()
                val u = composer as i1.u_2
                if (u.S(changedFlags and 1, changedFlags and 3 != 2)) {
                    val content = content
                    if (content == null) {
                        u.b0(-1102039173)
                    } else {
                        u.b0(795734342)
                        content.invoke(u, 0)
                    }
                    u.p(false)
                    body.invoke(u, 0)
                } else {
                    u.V()
                }
            }
            3 -> {
                val changedFlags = (changed as Number).toInt()
                val u = composer as i1.u_2
                if (u.S(changedFlags and 1, changedFlags and 3 != 2)) {
                    val horizontal = f1.g_2.c
                    val vertical = f1.g_2.d
                    // Tag 3 uses the horizontal and vertical values from f1.g_2 and nests a tag 2
                    // instance, again with flags 438.
                    f1.g_2.b(
                        horizontal,
                        vertical,
                        q1.e_2.d(-459506658, ContentLambda(content, body, 2), u),
                        u,
                        438
                    )
                } else {
                    u.V()
                }
            }
            4 -> {
                val changedFlags = (changed as Number).toInt()
                val u = composer as i1.u_2
                if (u.S(changedFlags and 1, changedFlags and 3 != 2)) {
                    val content = content
                    if (content == null) {
                        u.b0(322524505)
                    } else {
                        u.b0(-266690648)
                        content.invoke(u, 0)
                    }
                    u.p(false)
                    body.invoke(u, 0)
                } else {
                    u.V()
                }
            }
            else -> {
                val changedFlags = (changed as Number).toInt()
                val u = composer as i1.u_2
                if (u.S(changedFlags and 1, changedFlags and 3 != 2)) {
                    val horizontal = f1.b1.b
                    val vertical = f1.b1.c
                    // Any tag other than 0–4, for example 5 or -1, lands here and nests tag 4,
                    // using values from f1.b1 instead of f1.g_2.
                    f1.g_2.b(
                        horizontal,
                        vertical,
                        q1.e_2.d(-1980163584, ContentLambda(content, body, 4), u),
                        u,
                        438
                    )
                } else {
                    u.V()
                }
            }
        }
        return cc.b0_2.a
    }
}
