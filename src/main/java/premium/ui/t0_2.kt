/*
 * Implements a three-argument callback whose body is chosen by n: case 0 measures one child
 * against adjusted constraints and places it, while case 1, case 2 and the else branch each build
 * composed UI. Each of those three runs its body only when impl.S(changed and 1, skip) returns
 * true, and otherwise calls impl.V. In case 1 and the else branch, a stored value is rebuilt only
 * when an input is reported changed or the stored value is the empty marker, and the rebuilt value
 * goes to impl.m0. Each impl.f0 below is matched by a later impl.p(true), with inner ones matched
 * first.
 */
package premium.ui

import app.ui.d3_2
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner
import com.briroza.share.app.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.flow.c3_2
import app.flow.f8_2
import g0.o1_2
import g0.q1_2
import g0.u1_2
import i1.s1_2
import kotlin.jvm.functions.Function1
import theme.Fonts
import u2.h1_2
import ui.BannerAdConfig
import app.ui2.BannerAdListener
import ui.n0_2

/**
 * n and o are fixed at construction; o is read by every case, as the source of a t3.f_2 width in
 * case 0 and as the value behind the button click in the others.
 */
class t0_2(
    o: rc.a_2,
    n: Int,
) : rc.e_2 {
    val n: Int = n
    val o: rc.a_2 = o

    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Marker that each stored slot is compared against by identity; a match means nothing
        // usable is stored and the value is built afresh.
        val empty: i1.h_2 = i1.o_2.a
        // Returned by case 1, case 2 and the else branch whether or not their body ran.
        val unit: cc.b0_2 = cc.b0_2.a
        // Starting value of each modifier chain built below.
        val base: w1.n_2 = w1.n_2.b
        val click: rc.a_2 = this.o
        // n selects which of the merged lambda bodies runs
        when (n) {
            // Case 0 is a layout step: the width comes from o, is converted by scope.l0 unless it
            // is NaN (in which case it becomes 0), is combined with constraints.a by t3.b_2.f, and
            // becomes part of the constraints the child is measured with.
            0 -> {
                val scope = p0 as u2.v0_2
                val measurable = p1 as u2.s0_2
                val constraints = p2 as t3.a_2
                // Throws ClassCastException if o returns anything other than a t3.f_2.
                val width = (click.invoke() as t3.f_2).n
                val maxWidth = constraints.a
                // Worked case: a NaN width skips scope.l0 and passes t3.b_2.f(0, maxWidth);
                // otherwise the converted width takes that place, while the other integer
                // arguments stay fixed and constraints.a comes last.
                val placeable: h1_2 = measurable.B(
                    t3.a_2.a(
                        0,
                        0,
                        t3.b_2.f(if (!t3.f_2.b(width, Float.NaN)) scope.l0(width) else 0, maxWidth),
                        0,
                        11,
                        constraints.a,
                    ),
                )
                // The size handed to scope.q comes from the measured placeable rather than from
                // the constraints, so the layout takes the child's own size; f1.i_2(placeable, 7)
                // supplies the placement step.
                val placeableWidth = placeable.n
                val placeableHeight = placeable.o
                val placement = f1.i_2(placeable, 7)
                return scope.q(placeableWidth, placeableHeight, dc.s_2.n, placement)
            }
            // Case 1 builds a full-width node that holds an AdView and then a clickable area whose
            // click runs a wrapper around o.
            1 -> {
                val cardScope = p0 as g0.y_2
                val composer = p1 as i1.p_2
                val changed = p2 as Int
                // skip is false only when changed has bit 4 set and bit 0 clear: changed = 16
                // masks to 16 and gives false, while 17 or 0 give true.
                val skip = (changed and 0x11) != 16
                val impl = composer as i1.u_2
                if (impl.S(changed and 1, skip)) {
                    val modifier: Modifier = u1_2.c(base, 1.0f)
                    val column: g0.x_2 = g0.w_2.a(g0.i_2.c, w1.c_2.z, impl, 0)
                    val compositeKey = impl.T.hashCode()
                    val locals: s1_2 = impl.l()
                    val materialized: Modifier = w1.a_2.c(modifier, impl)
                    val constructor: w2.z_2 = w2.f_2.b
                    // Node emission order used throughout: the key and locals are read first;
                    // after impl.f0, impl.k builds the node through the constructor when impl.S is
                    // set, and impl.p0 is called otherwise; then the w2.f_2 setters apply measure
                    // policy, locals, key, defaults and modifier.
                    impl.f0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.p0()
                    }
                    i1.v_2.F(impl, column, w2.f_2.e)
                    i1.v_2.F(impl, locals, w2.f_2.d)
                    i1.v_2.w(impl, compositeKey, w2.f_2.f)
                    i1.v_2.B(impl, w2.f_2.g)
                    i1.v_2.F(impl, materialized, w2.f_2.c)
                    // Both values come from impl.j lookups and are cast directly, so a value of
                    // another type throws here.
                    val owner = impl.j(r5.c_2.a) as LifecycleOwner
                    val context = impl.j(AndroidCompositionLocals_androidKt.b) as Context
                    val contextChanged = impl.f(context)
                    var adViewSlot = impl.P()
                    // The AdView is created, sized from BannerAdConfig.adSize, given a
                    // BannerAdListener and asked to loadAd only when the context changed or
                    // nothing is stored; with the same context the stored view is reused and no
                    // new load request is made.
                    if (contextChanged || adViewSlot === empty) {
                        val view = AdView(context)
                        adViewSlot = view
                        view.setAdSize(BannerAdConfig.adSize)
                        view.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                        view.setAdListener(BannerAdListener())
                        view.loadAd(AdRequest.Builder().build())
                        impl.m0(adViewSlot)
                    }
                    val adView = adViewSlot as AdView
                    // or is used instead of || so that impl.h runs for both adView and owner each
                    // time; short-circuiting would skip the owner check whenever the view changed.
                    val observerChanged = impl.h(adView) or impl.h(owner)
                    var observerSlot = impl.P()
                    if (observerChanged || observerSlot === empty) {
                        // Built from owner and adView and passed together with them to i1.v_2.c;
                        // it is rebuilt when impl.h reports that either one changed.
                        observerSlot = j0.n_2(16, owner, adView)
                        impl.m0(observerSlot)
                    }
                    i1.v_2.c(owner, adView, observerSlot as Function1<Any?, Any?>, impl)
                    // Full width, with 12f as the only non-zero float passed to g0.c_2.z.
                    val adModifier: Modifier = g0.c_2.z(u1_2.c(base, 1.0f), 0.0f, 12f, 0.0f, 0.0f, 13)
                    val viewChanged = impl.h(adView)
                    var factorySlot = impl.P()
                    if (viewChanged || factorySlot === empty) {
                        // The k0.v_2 wrapper around the AdView is rebuilt only when impl.h reports
                        // that the view changed, so w3.j_2.a receives the same function otherwise.
                        factorySlot = k0.v_2(adView, 10)
                        impl.m0(factorySlot)
                    }
                    w3.j_2.a(factorySlot as Function1<Any?, Any?>, adModifier, null, impl, 48, 4)
                    val buttonAlignment: w1.f_2 = w1.c_2.B
                    val buttonModifier: Modifier = g0.c_2.v(g0.m0_2(buttonAlignment), 10f)
                    // The d3_2 wrapper around o is rebuilt only when impl.f reports that o
                    // changed; otherwise the stored wrapper is reused.
                    val clickChanged = impl.f(click)
                    var clickSlot = impl.P()
                    if (clickChanged || clickSlot === empty) {
                        clickSlot = d3_2(click, 4)
                        impl.m0(clickSlot)
                    }
                    // The clickable area combines buttonModifier with the stored wrapper through
                    // a0.v_2.m; f1.j_2.n receives a fixed colour value, and n0_2.q is passed as
                    // content.
                    f1.j_2.c(
                        a0.v_2.m(buttonModifier, false, null, clickSlot as rc.a_2, 15),
                        n0.i_2.a(6),
                        f1.j_2.n(d2.c0_2.d(4278350543L), 0L, impl, 6, 14),
                        null,
                        null,
                        n0_2.q,
                        impl,
                        196608,
                        24,
                    )
                    // Matches the single impl.f0 in this case.
                    impl.p(true)
                } else {
                    impl.V()
                }
                return unit
            }
            // Case 2 builds a padded column holding a 64f box, which is given a fixed colour and
            // contains an icon, followed by two fixed texts, a spacer and a full-width 52f button
            // whose click calls o directly.
            2 -> {
                val cardScope = p0 as g0.y_2
                val composer = p1 as i1.p_2
                val changed = p2 as Int
                val skip = (changed and 0x11) != 16
                val impl = composer as i1.u_2
                if (impl.S(changed and 1, skip)) {
                    // Used as the first and third values of the column's g0.c_2.y call, and as the
                    // spacer size before the button.
                    val padding = 20f
                    val modifier: Modifier = g0.c_2.y(base, padding, 22f, padding, 30f)
                    val horizontal: w1.f_2 = w1.c_2.A
                    val column: g0.x_2 = g0.w_2.a(g0.i_2.c, horizontal, impl, 48)
                    val compositeKey = impl.T.hashCode()
                    val locals: s1_2 = impl.l()
                    val materialized: Modifier = w1.a_2.c(modifier, impl)
                    val constructor: w2.z_2 = w2.f_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.p0()
                    }
                    // Setters are kept in locals so the nested box below applies the same ones.
                    val setMeasurePolicy: w2.e_2 = w2.f_2.e
                    i1.v_2.F(impl, column, setMeasurePolicy)
                    val setLocals: w2.e_2 = w2.f_2.d
                    i1.v_2.F(impl, locals, setLocals)
                    val setCompositeKey: w2.e_2 = w2.f_2.f
                    i1.v_2.w(impl, compositeKey, setCompositeKey)
                    val setDefaults: w2.d_2 = w2.f_2.g
                    i1.v_2.B(impl, setDefaults)
                    val setModifier: w2.e_2 = w2.f_2.c
                    i1.v_2.F(impl, materialized, setModifier)
                    val circleModifier: Modifier =
                        a0.v_2.f(u1_2.m(base, 64f), d2.c0_2.d(4278936526L), n0.i_2.a)
                    // The box node nested in the column repeats the emission order above, except
                    // that its key and defaults are applied together by a0.u_2.p.
                    val box: u2.t0_2 = g0.p_2.d(w1.c_2.r, false)
                    val boxKey = impl.T.hashCode()
                    val boxLocals: s1_2 = impl.l()
                    val boxMaterialized: Modifier = w1.a_2.c(circleModifier, impl)
                    impl.f0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.p0()
                    }
                    i1.v_2.F(impl, box, setMeasurePolicy)
                    i1.v_2.F(impl, boxLocals, setLocals)
                    a0.u_2.p(boxKey, impl, setCompositeKey, impl, setDefaults)
                    i1.v_2.F(impl, boxMaterialized, setModifier)
                    val icon: j2.f_2 = fb.f_2.o()
                    val iconTint = d2.u_2.f
                    c3_2.b(icon, null, u1_2.m(base, 34f), iconTint, impl, 3504, 0)
                    // Matches the box's impl.f0, so the texts that follow are emitted after the
                    // box rather than inside it.
                    impl.p(true)
                    val titleSize = d4.i_2.c(base, 24, impl, 17)
                    val titleWeight: l3.s_2 = l3.s_2.B
                    val titleColor = d2.u_2.b
                    val fontFamily: l3.l = Fonts.appFontFamily
                    f8_2.b(
                        "Message sent to nearby users.",
                        g0.c_2.x(base, 8f, 0.0f, 2),
                        titleColor,
                        titleSize,
                        titleWeight,
                        fontFamily,
                        0L,
                        s3.k(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        14180790,
                        0,
                        260904,
                    )
                    val bodySize = d4.i_2.c(base, 10, impl, 14)
                    val bodyColor = d2.c0_2.d(4285032552L)
                    val lineHeight = l5.g_2.x(20)
                    f8_2.b(
                        "You'll be notified if any responses are received. Thank you.",
                        null,
                        bodyColor,
                        bodySize,
                        null,
                        fontFamily,
                        0L,
                        s3.k(3),
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        12607878,
                        48,
                        258922,
                    )
                    g0.c_2.e(u1_2.e(base, padding), impl)
                    val buttonModifier: Modifier = u1_2.e(u1_2.c(base, 1.0f), 52f)
                    val shape: n0.h_2 = n0.i_2.a(12)
                    // Uses the same colour literal as the box at the top of this case, so both
                    // elements share it.
                    val colors: f1.o_2 = f1.p_2.a(d2.c0_2.d(4278936526L), 0L, 0L, impl, 14)
                    val content: q1.d_2 = n0_2.I
                    // o is passed straight to the button here, unlike in case 1 and the else
                    // branch, so this case stores no click slot.
                    f1.j_2.b(this.o, buttonModifier, false, shape, colors, null, null, null, content, impl, 805306416, 484)
                    // Matches the column's impl.f0.
                    impl.p(true)
                } else {
                    impl.V()
                }
                return unit
            }
            else -> {
                // Else branch: an outer full-width row contains a padded inner row (an image, a
                // 12f spacer and a column of two texts), then a weighted spacer and a button whose
                // click runs a d3_2 wrapper around o.
                val cardScope = p0 as g0.y_2
                val composer = p1 as i1.p_2
                val changed = p2 as Int
                val skip = (changed and 0x11) != 16
                val changedBit = changed and 1
                val impl = composer as i1.u_2
                if (impl.S(changedBit, skip)) {
                    val modifier: Modifier = u1_2.c(base, 1.0f)
                    val vertical: w1.g_2 = w1.c_2.x
                    val rowArrangement: g0.b_2 = g0.i_2.a
                    val row: q1_2 = o1_2.a(rowArrangement, vertical, impl, 48)
                    val compositeKey = impl.T.hashCode()
                    val locals: s1_2 = impl.l()
                    val materialized: Modifier = w1.a_2.c(modifier, impl)
                    val constructor: w2.z_2 = w2.f_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.p0()
                    }
                    val setMeasurePolicy: w2.e_2 = w2.f_2.e
                    i1.v_2.F(impl, row, setMeasurePolicy)
                    val setLocals: w2.e_2 = w2.f_2.d
                    i1.v_2.F(impl, locals, setLocals)
                    val setCompositeKey: w2.e_2 = w2.f_2.f
                    i1.v_2.w(impl, compositeKey, setCompositeKey)
                    val setDefaults: w2.d_2 = w2.f_2.g
                    i1.v_2.B(impl, setDefaults)
                    val setModifier: w2.e_2 = w2.f_2.c
                    i1.v_2.F(impl, materialized, setModifier)
                    // Shared by the inner row's padding, the button's shape and one value of the
                    // button modifier.
                    val padding = 10f
                    val innerModifier: Modifier = g0.c_2.w(base, padding, padding)
                    // The inner row uses the same arrangement and alignment values as the outer
                    // row.
                    val innerRow: q1_2 = o1_2.a(rowArrangement, vertical, impl, 48)
                    val innerKey = impl.T.hashCode()
                    val innerLocals: s1_2 = impl.l()
                    val innerMaterialized: Modifier = w1.a_2.c(innerModifier, impl)
                    impl.f0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.p0()
                    }
                    i1.v_2.F(impl, innerRow, setMeasurePolicy)
                    i1.v_2.F(impl, innerLocals, setLocals)
                    a0.u_2.p(innerKey, impl, setCompositeKey, impl, setDefaults)
                    i1.v_2.F(impl, innerMaterialized, setModifier)
                    c3_2.a(
                        a.a_2.L(R.drawable.ic_crown, impl, 0),
                        pf.b_2.i0(impl, R.string.premium),
                        null,
                        d2.c0_2.d(4294944550L),
                        impl,
                        i2.c_2.`$stable` or 0xc00,
                        4,
                    )
                    g0.c_2.e(u1_2.q(base, 12f), impl)
                    val column: g0.x_2 = g0.w_2.a(g0.i_2.c, w1.c_2.z, impl, 0)
                    val columnKey = impl.T.hashCode()
                    val columnLocals: s1_2 = impl.l()
                    // The column gets base unchanged, with no extra modifier.
                    val columnMaterialized: Modifier = w1.a_2.c(base, impl)
                    impl.f0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.p0()
                    }
                    i1.v_2.F(impl, column, setMeasurePolicy)
                    i1.v_2.F(impl, columnLocals, setLocals)
                    a0.u_2.p(columnKey, impl, setCompositeKey, impl, setDefaults)
                    i1.v_2.F(impl, columnMaterialized, setModifier)
                    val title = pf.b_2.i0(impl, R.string.go_premium)
                    val fontFamily: l3.l = Fonts.appFontFamily
                    val titleWeight: l3.s_2 = l3.s_2.A
                    f8_2.b(
                        title,
                        null,
                        0L,
                        l5.g_2.x(15),
                        titleWeight,
                        fontFamily,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        1597440,
                        0,
                        261934,
                    )
                    val subtitle = pf.b_2.i0(impl, R.string.remove_ads_and_support_the_app)
                    val subtitleColor = d2.c0_2.d(4286479998L)
                    val subtitleWeight: l3.s_2 = l3.s_2.z
                    f8_2.b(
                        subtitle,
                        null,
                        subtitleColor,
                        l5.g_2.w(12.3),
                        subtitleWeight,
                        fontFamily,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        1597824,
                        0,
                        261930,
                    )
                    // These two calls close the text column and then the inner row, so the spacer
                    // and button that follow belong to the outer row.
                    impl.p(true)
                    impl.p(true)
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Spacer given weight 1.0f through g0.b1, placed between the inner row and the
                    // button.
                    g0.c_2.e(g0.b1(1.0f, true), impl)
                    val shape: n0.h_2 = n0.i_2.a(padding)
                    val colors: f1.w_2 = f1.j_2.n(d2.c0_2.d(4294742555L), d2.u_2.f, impl, 54, 12)
                    // 90f wide, with padding as the only non-zero float passed to g0.c_2.z.
                    val buttonModifier: Modifier = g0.c_2.z(u1_2.q(base, 90f), 0.0f, 0.0f, padding, 0.0f, 11)
                    val clickChanged = impl.f(click)
                    var clickSlot = impl.P()
                    // Same reuse rule as in case 1, except that d3_2 gets 12 instead of 4.
                    if (clickChanged || clickSlot === empty) {
                        clickSlot = d3_2(click, 12)
                        impl.m0(clickSlot)
                    }
                    f1.j_2.d(clickSlot as rc.a_2, buttonModifier, false, shape, colors, null, n0_2.M, impl, 100663344, 228)
                    // Matches the outer row's impl.f0.
                    impl.p(true)
                } else {
                    impl.V()
                }
                return unit
            }
        }
    }
}
