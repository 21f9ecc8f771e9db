/*
 * Packs many unrelated callbacks into one function type. Each instance holds one captured value
 * and a kind number. invoke casts both the captured value and its argument to the types that kind
 * expects, then runs that branch. The branches set layer-scope properties, forward draw scopes,
 * relay errors and events, format values, clamp and pack colour components, and copy alignment
 * lines into a scope. If the argument or captured value does not match the kind, a cast exception
 * is thrown at call time, and any kind above 28 lands in the final branch.
 */
package app.ui.painter

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.View

class ModifierLambda(
    val captured: Any?,
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(param: Any?): Any {
        when (kind) {
            // The captured DispatchLambda runs on the argument first, and b is then called on that
            // same argument.
            0 -> {
                val callback = param as w2.i0_2
                (captured as DispatchLambda).invoke(callback)
                callback.b()
                return Unit
            }
            1 -> {
                val scope = param as d2.d0_2
                val element = captured as ShadowGraphicsLayerElement
                val elevation = element.elevation
                val layerScope = scope as d2.p0_2
                // j receives the product of a() and the captured elevation. For example, a() of 2
                // and elevation 4 pass 8; the other four properties are copied as they are.
                layerScope.j(layerScope.a() * elevation)
                layerScope.k(element.shape)
                layerScope.g(element.clip)
                layerScope.f(element.ambientColor)
                layerScope.p(element.spotColor)
                return Unit
            }
            // The entry's key is ignored. Only its View value goes through j0_2.f, and that result
            // is combined with the captured collection by N0.
            2 -> {
                val entry = param as Map.Entry<*, *>
                val views = captured as Collection<*>
                val value = entry.value as View
                // reads the shared view map; the value is not used
                v4.r0_2.a
                return dc.m_2.N0(views, v4.j0_2.f(value))
            }
            3 -> {
                val layerScope = param as d2.d0_2
                val element = captured as d2.t0_2
                val scope = layerScope as d2.p0_2
                scope.h(element.B)
                scope.i(element.C)
                scope.c(element.D)
                scope.j(element.E)
                // Unlike the properties set through methods, F, G and M are compared with the
                // stored value first. A bit is ORed into n only when the value differs, 0x400 for
                // u, 0x800 for v and 0x80000 for C. For example, n of 0 with a changed u and v
                // ends as 0xC00, and unchanged values leave n as it was.
                val rotationX = element.F
                if (scope.u != rotationX) {
                    scope.n = scope.n or 0x400
                    scope.u = rotationX
                }
                val rotationY = element.G
                if (scope.v != rotationY) {
                    scope.n = scope.n or 0x800
                    scope.v = rotationY
                }
                scope.r(element.H)
                scope.k(element.I)
                scope.g(element.J)
                scope.f(element.K)
                scope.p(element.L)
                val flags = element.M
                if (scope.C != flags) {
                    scope.n = scope.n or 0x80000
                    scope.C = flags
                }
                return Unit
            }
            4 -> {
                // A null argument leaves the signal alone; only a non-null Throwable cancels it.
                if (param as Throwable? != null) {
                    (captured as CancellationSignal).cancel()
                }
                return Unit
            }
            5 -> {
                val drawScope = param as e3.a0_2
                val params = captured as e3.j_2
                e3.x_2.g(drawScope, params.a)
                return Unit
            }
            6 -> {
                val drawScope = param as e3.a0_2
                val content = captured as String
                e3.x_2.d(drawScope, content)
                return Unit
            }
            7 -> {
                val list = param as MutableList<Any?>
                val source = captured as k0.v0_2
                // The source's result must be a Float or null, or the cast throws before anything
                // is added. The branch returns true rather than Unit.
                list.add(source.invoke() as Float?)
                return true
            }
            8 -> {
                val drawScope = param as f2.d_2
                val node = captured as g2.b_2
                val layer = node.l_2
                // The layer path is taken only when n and w are both true and the node has a
                // layer. In every other case the node draws straight into the scope.
                if (node.n && node.w && layer != null) {
                    val context = drawScope.c0()
                    val saved = context.o()
                    // The state returned by o() is kept so the finally block can pass it to u_2.t.
                    // That call runs even when c throws.
                    context.i().g()
                    try {
                        ((context.n as i_2).o as androidx.appcompat.app.r0_2).i().j(layer)
                        node.c(drawScope)
                    } finally {
                        a0.u_2.t(context, saved)
                    }
                } else {
                    node.c(drawScope)
                }
                return Unit
            }
            9 -> {
                val drawScope = param as f2.d_2
                (captured as i2.c_2).onDraw(drawScope)
                return Unit
            }
            10 -> {
                val event = param as j2.c0_2
                val processor = captured as j2.c_2
                // g always sees the event; i is called afterwards only when it is non-null.
                processor.g(event)
                processor.i?.invoke(event)
                return Unit
            }
            11 -> {
                val exception = param as ob.d_2
                val holder = captured as h9.j_2
                // The exception is stored in b before p is called.
                holder.b = exception
                holder.p()
                return Unit
            }
            12 -> {
                val error = param as Throwable?
                val holder = captured as q2.q0_2
                // The error, which may be null, goes to p before p is cleared. A second call
                // therefore reaches no h at all.
                holder.p?.h(error)
                holder.p = null
                return Unit
            }
            13 -> {
                // Only the very same object as the captured one prints as "(this)". Equal but
                // distinct objects use toString, and a null argument gives "null".
                return if (param !== (captured as v.d0_2)) param.toString() else "(this)"
            }
            14 -> {
                return if (param !== (captured as v.e0_2)) param.toString() else "(this)"
            }
            15 -> {
                return if (param !== (captured as v.i0_2)) param.toString() else "(this)"
            }
            16 -> {
                val owner = param as w2.a_2
                val tracker = captured as w2.h0_2
                // Owners whose v() returns Int.MAX_VALUE are skipped entirely.
                if (owner.v() != Int.MAX_VALUE) {
                    if (owner.b().b) {
                        owner.L()
                    }
                    for (entry in owner.b().i.entries) {
                        w2.h0_2.a(tracker, entry.key as u2.a_2, (entry.value as Number).toInt(), owner.g())
                    }
                    // The walk starts one step past owner.g() and follows D until it reaches
                    // tracker.a's g(). If D is null before that point, the !! throws.
                    var coordinator = owner.g().D!!
                    while (coordinator != (tracker.a as w2.a_2).g()) {
                        // At each step, every key that tracker.b holds for that coordinator is
                        // passed back to a, together with the value c reports for it.
                        for (key in tracker.b(coordinator).keys) {
                            val line = key as u2.a_2
                            w2.h0_2.a(tracker, line, tracker.c(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.D!!
                    }
                }
                return Unit
            }
            17 -> {
                val change = param as w1.o_2
                val listener = captured as k1.e_2
                listener.b(change)
                return true
            }
            18 -> {
                val density = param as t3.c_2
                val node = captured as w2.g0_2
                node.b0(density)
                return Unit
            }
            19 -> {
                val option = param as c2.c_2
                val node = captured as w3.p_2
                // Nothing is scheduled while node.A is false.
                if (node.A) {
                    dd.d0_2.w(node.C0(), null, l0.h_2(node, option, null, 18), 3)
                }
                return Unit
            }
            20 -> {
                // Uses equals, so two nulls count as equal.
                return param == captured
            }
            21 -> {
                val lab = param as y.o_2
                // Clamps b and a to 0..1 and c and d to -0.5..0.5 before packing. For example, b
                // 1.2, c -0.7, d 0.3 and a 1.5 become 1.0, -0.5, 0.3 and 1.0. A NaN fails every
                // comparison and passes through unchanged.
                var lightness = lab.b
                var alpha = 0.0f
                if (lightness < 0.0f) {
                    lightness = 0.0f
                }
                val maxAlpha = 1.0f
                if (lightness > 1.0f) {
                    lightness = 1.0f
                }
                var axisA = lab.c
                var axisB = -0.5f
                if (axisA < -0.5f) {
                    axisA = -0.5f
                }
                var clampedB = 0.5f
                if (axisA > 0.5f) {
                    axisA = 0.5f
                }
                val rawB = lab.d
                if (!(rawB < -0.5f)) {
                    axisB = rawB
                }
                if (!(axisB > 0.5f)) {
                    clampedB = axisB
                }
                val rawAlpha = lab.a
                if (!(rawAlpha < 0.0f)) {
                    alpha = rawAlpha
                }
                // The clamped values are built against e2.d_2.x, and u_2.a then relates them to
                // the captured e2.c_2.
                val packed = d2.u_2.a(
                    d2.c0_2.b(lightness, axisA, clampedB, if (!(alpha > 1.0f)) alpha else maxAlpha, e2.d_2.x),
                    captured as e2.c_2
                )
                return d2.u_2(packed)
            }
            22 -> {
                // Returns true when the argument differs from the current value of d, as judged by
                // equals.
                return param != (captured as y.r1_2).d.value
            }
            23 -> {
                val scope = param as d2.d0_2
                // The state's value must be a Number, otherwise the cast throws.
                val floatValue = ((captured as i1.a3_2).value as Number).toFloat()
                (scope as d2.p0_2).c(floatValue)
                return Unit
            }
            24 -> {
                return (param as b2.j0_2).V0((captured as b2.f_2).a)
            }
            25 -> {
                val scope = param as w2.l0_2
                val view = (captured as x2.k).C
                // Nothing is written unless t.h() is above zero.
                if (view.insetsListener.t.h() > 0) {
                    // reads the shared insets table; the value is not used
                    u2.a2_2.a
                    val size = scope.b().s()
                    val sources = view.insetsListener.s
                    // size packs width in its high 32 bits and height in its low 32 bits. For
                    // example, 0x00000064000000C8 gives width 100 and height 200.
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    for (insetType in u2.a2_2.b) {
                        // Every type in u2.a2_2.b must have an entry in sources, or the !! throws.
                        val found = sources.g(insetType)!!
                        val insets = found as u2.b2_2
                        val side = insetType as u2.z1_2
                        u2.a2_2.a(scope, side.c, insets.h, width, height)
                        // The f/j and g/k pairs are written only while b holds true. The c/h and
                        // d/i pairs are written either way.
                        if (insets.b.value as Boolean) {
                            u2.a2_2.a(scope, insets.f, insets.j, width, height)
                            u2.a2_2.a(scope, insets.g, insets.k, width, height)
                        }
                        u2.a2_2.a(scope, side.d, insets.i, width, height)
                    }
                    val rects = view.insetsListener.u
                    // Entry index of rects pairs with entry index of lines. The rect's four edges
                    // go to the four lines returned by b, d, c and a.
                    if (rects.i()) {
                        val lines = view.insetsListener.v
                        val items = rects.a
                        val count = rects.b
                        for (index in 0 until count) {
                            val state: i1.a3_2 = items[index] as i1.e1_2
                            val line = lines.get(index) as u2.p_2
                            val value = state.value as Rect
                            scope.c(line.b(), value.left)
                            scope.c(line.d(), value.top)
                            scope.c(line.c(), value.right)
                            scope.c(line.a(), value.bottom)
                        }
                    }
                }
                return Unit
            }
            26 -> {
                val root = param as e3.r_2
                return (captured as v.k).a(root.g)
            }
            27 -> {
                return x2.h0_2.d(param as e3.r_2, captured as Resources)
            }
            28 -> {
                // The argument is only type-checked; the result depends on the captured value
                // alone.
                param as i1.l0_2
                return e.b_2(captured as x2.j1_2, 9)
            }
            else -> {
                // compareAndSet lets only the call that flips the shared flag from false to true
                // reach i. Later calls from any instance skip it while the flag stays true.
                if (x2.l1_2.b.compareAndSet(false, true)) {
                    (captured as fd.e_2).i(Unit)
                }
                return Unit
            }
        }
    }
}
