/*
 * Emits layout nodes for a dialog body made of optional title and text slots, a surface around
 * such a body, and a flow of spaced content. Each function first folds its arguments into a dirty
 * bitmask. When the mask check fails, it calls u.V() instead of emitting nodes. At the end it
 * stores an object capturing the original arguments in u.t().d when u.t() is non-null. Every node
 * is emitted with the same sequence: f0, then k or p0, then measure policy, scope, key hash and
 * modifier, in that order.
 */
package app.ui

import androidx.compose.ui.Modifier

object CouponComponents {

    /**
     * titleModifier and textModifier share the 24f first and third values; they differ only in the
     * fourth value (0 vs 28f) and in the trailing int (10 vs 2).
     */
    @JvmField
    val titleModifier: Modifier = g0.c_2.z(w1.n_2.b, 24f, 0.0f, 24f, 0.0f, 10)

    @JvmField
    val textModifier: Modifier = g0.c_2.z(w1.n_2.b, 24f, 0.0f, 24f, 28f, 2)

    @JvmField
    val largeSize: Long = l5.g_2.x(40)

    @JvmField
    val mediumSize: Long = l5.g_2.x(36)
    @JvmField
    val smallSize: Long = l5.g_2.x(38)

    /** Lays out the optional title and text slots, each in its own box. */
    @JvmStatic
    fun layoutTitleText(
        title: rc.d_2?,
        text: rc.d_2?,
        composer: i1.p_2?,
        changed: Int,
    ) {
        val boxAlignment = w1.c_2.n
        val horizontalAlignment = w1.c_2.z
        val u = composer as i1.u_2
        u.d0(1213983107)
        // Only title and text add bits here: 32 or 16 for title and 256 or 128 for text, depending
        // on what u.h returns.
        val dirty = changed or
            (if (u.h(title)) 32 else 16) or
                (if (u.h(text)) 256 else 128)
        // The mask 0x93 keeps bits 1, 2, 16 and 128. With changed = 2 and both u.h calls false,
        // dirty = 146 and false is passed. With changed = 0, the masked value is 144 and true is
        // passed.
        if (u.S(dirty and 1, dirty and 0x93 != 146)) {
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            val colModifier = g0.b1(1.0f, false)
            var policy = u.P()
            // TitleTextMeasurePolicy.instance is used and handed to u.m0 only when u.P() returns
            // the very object i1.o_2.a. Any other value must already be a u2.t0_2, or the cast
            // below throws.
            if (policy === i1.o_2.a) {
                policy = TitleTextMeasurePolicy.instance
                u.m0(policy)
            }
            val measurePolicy = policy as u2.t0_2
            val hashCode = java.lang.Long.hashCode(u.T)
            val scope = u.l()
            val modifier = w1.a_2.c(colModifier, u)
            val nodeFactory = w2.f_2.b
            u.f0()
            if (u.S) {
                u.k(nodeFactory)
            } else {
                u.p0()
            }
            val setMeasurePolicy = w2.f_2.e
            i1.v_2.F(u, measurePolicy, setMeasurePolicy)
            val setLocalMap = w2.f_2.d
            i1.v_2.F(u, scope, setLocalMap)
            val setBlock = w2.f_2.f
            // Stores the composite key hash when inserting or when it changed.
            if (u.S || u.P() != hashCode) {
                a0.u_2.o(hashCode, u, hashCode, setBlock)
            }
            val setModifier = w2.f_2.c
            i1.v_2.F(u, modifier, setModifier)
            // A null title emits no child box, only the b0/p(false) pair, whose constant differs
            // by one from the non-null branch. The text branch below follows the same pattern.
            if (title == null) {
                u.b0(1809237538)
                u.p(false)
            } else {
                u.b0(1809237539)
                // The title box pairs titleModifier with the string "title" and then the
                // horizontal alignment value; like the text box, its policy comes from w1.c_2.n
                // with false.
                val titleBoxModifier = u2.a0_2.l(titleModifier, "title").then(g0.m0_2(horizontalAlignment))
                val boxPolicy = g0.p_2.d(boxAlignment, false)
                val titleHash = java.lang.Long.hashCode(u.T)
                val titleScope = u.l()
                val titleMaterialized = w1.a_2.c(titleBoxModifier, u)
                u.f0()
                if (u.S) {
                    u.k(nodeFactory)
                } else {
                    u.p0()
                }
                i1.v_2.F(u, boxPolicy, setMeasurePolicy)
                i1.v_2.F(u, titleScope, setLocalMap)
                if (u.S || u.P() != titleHash) {
                    a0.u_2.o(titleHash, u, titleHash, setBlock)
                }
                i1.v_2.F(u, titleMaterialized, setModifier)
                title.invoke(u, 0)
                u.p(true)
                u.p(false)
            }
            if (text == null) {
                u.b0(1809370342)
                u.p(false)
            } else {
                u.b0(1809370343)
                val textBoxModifier = u2.a0_2.l(textModifier, "text").then(g0.m0_2(horizontalAlignment))
                val boxPolicy = g0.p_2.d(boxAlignment, false)
                val textHash = java.lang.Long.hashCode(u.T)
                val textScope = u.l()
                val textMaterialized = w1.a_2.c(textBoxModifier, u)
                u.f0()
                if (u.S) {
                    u.k(nodeFactory)
                } else {
                    u.p0()
                }
                i1.v_2.F(u, boxPolicy, setMeasurePolicy)
                i1.v_2.F(u, textScope, setLocalMap)
                if (u.S || u.P() != textHash) {
                    a0.u_2.o(textHash, u, textHash, setBlock)
                }
                i1.v_2.F(u, textMaterialized, setModifier)
                text.invoke(u, 0)
                u.p(true)
                u.p(false)
            }
            u.p(true)
        } else {
            u.V()
        }
        val last = u.t()
        if (last != null) {
            last.d = a0.h0_2(title, text, changed, 1)
        }
    }

    @JvmStatic
    fun surfaceContainer(
        content: q1.d_2,
        modifier: Modifier,
        title: rc.d_2?,
        text: rc.d_2?,
        textStyle: d2.s0_2,
        width: Long,
        height: Long,
        composer: i1.p_2?,
        changed: Int,
    ) {
        val u = composer as i1.u_2
        u.d0(1945098332)
        // Each of the seven arguments adds one of two bits, starting at 4 or 2 for content and
        // multiplying by eight per argument, up to 1048576 or 524288 for height.
        val dirty = changed or
            (if (u.h(content)) 4 else 2) or
                (if (u.f(modifier)) 32 else 16) or
                (if (u.h(title)) 256 else 128) or
                (if (u.h(text)) 2048 else 1024) or
                (if (u.f(textStyle)) 16384 else 8192) or
                (if (u.e(width)) 131072 else 65536) or
                (if (u.e(height)) 1048576 else 524288)
        // 0x92493 = 599187 keeps the lower bit of each argument's pair plus bit 0. False is passed
        // only when the masked dirty equals 599186, for example changed = 0 with every u.h, u.f
        // and u.e call returning false.
        if (u.S(dirty and 1, 0x92493 and dirty != 599186)) {
            u.X()
            if (changed and 1 != 0 && !u.B()) {
                u.V()
            }
            u.q()
            val dialogContent = q1.e_2.d(802957984, unnamed.e_2(title, text, content, 1), u)
            // Each pair moves into a three-bit slot per surface parameter. Modifier's 16/32 shifts
            // right by 3 to 2/4, and textStyle's 8192/16384 shifts right by 9 to 16/32. Width
            // lands on 128/256 and height on 1024/2048. 0x180000 sets bits inside the seventh
            // slot, where dialogContent is passed.
            val shifted = dirty shr 9
            surface(
                modifier,
                textStyle,
                width,
                height,
                null,
                0.0f,
                dialogContent,
                u,
                dirty shr 3 and 0xe or 0x180000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
                48,
            )
        } else {
            u.V()
        }
        val last = u.t()
        if (last != null) {
            last.d =
                ScopeUpdate(content, modifier, title, text, textStyle, width, height, changed)
        }
    }

    @JvmStatic
    fun spacedContent(
        mainAxisSpacing: Float,
        crossAxisSpacing: Float,
        content: q1.d_2,
        composer: i1.p_2?,
        changed: Int,
    ) {
        val u = composer as i1.u_2
        u.d0(1271829505)
        // Unlike the other two functions, no per-argument bits are added, so the check uses
        // changed as given; changed = 146 passes false.
        if (u.S(changed and 1, changed and 0x93 != 146)) {
            var policy = u.P()
            if (policy === i1.o_2.a) {
                // FlowMeasure receives the two spacing values only in this branch. When u.P()
                // returns anything else, that value is cast and used, and the spacing arguments of
                // this call are not applied to it.
                policy = FlowMeasure(mainAxisSpacing, crossAxisSpacing, 0)
                u.m0(policy)
            }
            val measurePolicy = policy as u2.t0_2
            val hashCode = java.lang.Long.hashCode(u.T)
            val scope = u.l()
            val modifier = w1.a_2.c(w1.n_2.b, u)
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
            i1.v_2.F(u, modifier, w2.f_2.c)
            d4.i_2.w(6, content, u, true)
        } else {
            u.V()
        }
        val last = u.t()
        if (last != null) {
            // The stored SpacedContentLambda carries tag 0 along with both spacings, the content
            // and the original changed.
            last.d = SpacedContentLambda(mainAxisSpacing, crossAxisSpacing, content, changed, 0)
        }
    }
}
