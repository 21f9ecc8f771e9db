/*
 * Implements one function type whose invoke routes on kind to many small behaviours. These include
 * placing measured children at computed offsets, reacting to scroll and animation steps, drawing
 * text and clipped content, and applying text-field key commands with undo and redo. Others handle
 * chat messages, device location, menus and bound views. Each constructor fixes kind and fills the
 * three capture slots, and each branch casts those slots back to the types it expects, so a slot
 * holding the wrong type fails only when invoke runs. Several branches share state with their
 * caller through Ref holders that they update across repeated calls. Kind 17 builds a kind 18
 * instance as its completion handler, and kinds 19 to 27 delegate to private methods that read the
 * same slots.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.RemoteAction
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.requestModel.SendNearbyMessage
import com.briroza.share.app.viewModels.ChatViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * One function object shared by many call sites: [kind] selects the behaviour and
 * [captureP], [captureQ] and [captureO] hold the values captured for it.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda : (Any?) -> Any? {

    /**
     * Chooses the branch invoke runs. Values 0 to 27 have their own branches, and every other
     * value, negatives included, falls through to the list-entry branch at the end of the when.
     */
    val kind: Int
    /**
     * The three slots are typed Any? and are only cast back inside invoke or the private helpers,
     * so each constructor has to fill them in the order the matching branch reads them.
     */
    val captureP: Any?
    val captureQ: Any?
    val captureO: Any?

    constructor(node: c0.a0_2?, scrollableState: c0.u3_2?, job: dd.f1_2?, scrollScope: c0.e3_2?) {
        // Kind 3 reads node from captureP, job from captureQ and scrollScope from captureO.
        kind = 3; captureP = node; captureQ = job; captureO = scrollScope
    }

    /**
     * General form where the caller supplies kind; first, second and third land in captureP,
     * captureQ and captureO. Kind 17 uses this form to build its kind 18 completion handler.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind; captureP = first; captureQ = second; captureO = third
    }

    /**
     * Kind 4 keeps previousValue and velocity as Ref holders, so the values written during each
     * step stay visible to the code that created this instance and to the next call.
     */
    constructor(previousValue: Ref.FloatRef?, scrollScope: c0.k2_2?, velocity: Ref.FloatRef?, flingBehavior: c0.d0_2?) {
        kind = 4; captureP = previousValue; captureQ = scrollScope; captureO = velocity
    }

    /**
     * Used for kinds 1, 10 and 11. The slots are filled out of parameter order, with measureScope
     * going to captureO and placeable to captureP, which matches how those branches read them
     * back.
     */
    constructor(measureScope: u2.v0_2?, node: w1.p_2?, placeable: u2.h1_2?, kind: Int) {
        this.kind = kind; captureO = measureScope; captureQ = node; captureP = placeable
    }

    /**
     * Kind 0 stores placeable in captureP, measureScope in captureO and firstPlaceable in
     * captureQ.
     */
    constructor(placeable: u2.h1_2?, measureScope: u2.v0_2?, firstPlaceable: u2.h1_2?) {
        kind = 0; captureP = placeable; captureO = measureScope; captureQ = firstPlaceable
    }

    /**
     * x is cast to whatever its branch expects, so a wrong argument type throws
     * ClassCastException. Most branches return Unit, while kinds 8 and 14, the final branch and
     * some helpers return a computed value.
     */
    override fun invoke(x: Any?): Any? {
        when (kind) {
            0 -> {
                val placeable = captureP as u2.h1_2
                val density = captureO as u2.v0_2
                val firstPlaceable = captureQ as u2.h1_2
                val scope = x as u2.g1_2
                // Spacing is a1.s0_2.b when placeable.n exceeds twice density.l0(a1.s0_2.a), and
                // a1.s0_2.c otherwise.
                val spacing = if (placeable.n > density.l0(a1.s0_2.a) * 2) a1.s0_2.b else a1.s0_2.c
                u2.g1_2.k(scope, firstPlaceable, 0, 0)
                val firstWidth = firstPlaceable.n
                // The second placeable starts after the first one's width plus the converted
                // spacing, lifted by half its o value. For firstWidth 100, density.l0(spacing) 8
                // and placeable.o 20 it lands at x 108, y -10. Integer division truncates, so an o
                // of 21 also gives -10.
                u2.g1_2.k(scope, placeable, density.l0(spacing) + firstWidth, -placeable.o / 2)
                return Unit
            }
            1 -> {
                val measureScope = captureO as u2.v0_2
                val node = captureQ as a1.z1_2
                val placeable = captureP as u2.h1_2
                val scope = x as u2.g1_2
                // When measureScope.X() is true the offset comes from node.B.g() applied to
                // node.B.g.value, otherwise from node.B.n().
                val offset = if (measureScope.X()) {
                    node.B.g().c(node.B.g.value)
                } else {
                    node.B.n()
                }
                val orientation = node.D
                val offsetX = if (orientation == c0.g2_2.Horizontal) offset else 0.0f
                val offsetY = if (orientation == c0.g2_2.Vertical) offset else 0.0f
                // Only the axis matching node.D receives the offset: a Horizontal node moves the
                // placeable along x only, a Vertical one along y only. Both values pass through
                // tc.a_2.u0 first.
                u2.g1_2.i(scope, placeable, tc.a_2.u0(offsetX), tc.a_2.u0(offsetY))
                return Unit
            }
            2 -> {
                val transformOriginState = captureP as i1.e1_2<*>
                val scaleState = captureQ as i1.a3_2<*>
                val alphaState = captureO as i1.a3_2<*>
                val graphicsLayer = x as d2.d0_2
                // The same scaleState value is read twice, once for layerScope.h and once for
                // layerScope.i, so both calls always get an equal factor. The states are read on
                // every call, so each invocation uses their current values.
                val scale = (scaleState.value as Number).toFloat()
                val layerScope = graphicsLayer as d2.p0_2
                layerScope.h(scale)
                layerScope.i((scaleState.value as Number).toFloat())
                layerScope.c((alphaState.value as Number).toFloat())
                layerScope.r((transformOriginState.value as d2.v0_2).a)
                return Unit
            }
            3 -> {
                val node = captureP as c0.a0_2
                val job = captureQ as dd.f1_2
                val scrollScope = captureO as c0.e3_2
                val delta = x as Float
                // node.D sets the sign: with node.D false a delta of 10 is passed on as -10. The
                // consumed amount is multiplied by the same sign afterwards, so it is compared in
                // the caller's direction.
                val sign = if (node.D) 1.0f else -1.0f
                val adjusted = sign * delta
                val logic = node.C
                // The adjusted delta goes through logic.h and logic.e before scrolling, and the
                // scrolled result comes back through logic.e and logic.g before the sign is
                // reapplied.
                val available = logic.e(logic.h(adjusted))
                val scrolling = scrollScope.a
                val consumed = logic.g(logic.e(scrolling.c(scrolling.k_2, available, 1))) * sign
                // Any shortfall cancels the job. A delta of 10 with 6 consumed gives 6 < 10 and
                // cancels, while full consumption lets it continue. Absolute values make the test
                // work in both directions.
                if (abs(consumed) < abs(delta)) {
                    val exception = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    )
                    // initCause(null) fixes the cause as null, and Throwable then rejects any
                    // later initCause call on this exception.
                    exception.initCause(null)
                    job.cancel(exception)
                }
                return Unit
            }
            4 -> {
                val previousValue = captureP as Ref.FloatRef
                val scrollScope = captureQ as c0.k2_2
                val velocity = captureO as Ref.FloatRef
                val animationScope = x as y.i_2
                // previousValue holds the last animated value, so each call scrolls only the
                // increment since the previous call. It then stores the new value and velocity for
                // the next call and for the caller.
                val delta = (animationScope.e.value as Number).toFloat() - previousValue.element
                val consumed = scrollScope.a(delta)
                previousValue.element = (animationScope.e.value as Number).toFloat()
                velocity.element = (animationScope.b() as Number).toFloat()
                // animationScope.a() is called only when more than half a unit was left
                // unconsumed. For delta 10, consumed 9.2 leaves a gap of 0.8 and triggers it,
                // while 9.6 leaves 0.4 and does not.
                if (abs(delta - consumed) > 0.5f) {
                    animationScope.a()
                }
                return Unit
            }
            5 -> {
                val onCancellation = captureP as a0.b0_2
                val tracker = captureQ as androidx.work.impl.constraints.trackers.i_2
                val onUndelivered = captureO as a0.u2_2
                val cause = x as Throwable?
                onCancellation.invoke(cause)
                // tracker.q must hold an fd.e_2, otherwise this cast throws before any element is
                // handed over.
                val channel = tracker.q as fd.e_2
                channel.j(false, cause)
                // Hands every element still queued in the channel to the undelivered handler
                while (true) {
                    // The loop returns Unit as soon as fd.l.a yields null for the value taken from
                    // channel.d(). Each non-null element is passed with the same cause.
                    val element = fd.l.a(channel.d()) ?: return Unit
                    onUndelivered.invoke(element, cause)
                }
            }
            6 -> {
                val scope = captureP as dd.a0_2
                val sheetState = captureQ as f1.l6_2
                val onDismiss = captureO as rc.a_2
                val value = x as Float
                // Launches a coroutine in scope running a1.l with sheetState and value. When that
                // job completes, whether normally or by cancellation, f1.z3_2 runs with sheetState
                // and onDismiss.
                dd.d0_2.w(scope, null, a1.l(sheetState, value, null, 2), 3)
                    .invokeOnCompletion(f1.z3_2(sheetState, onDismiss, 1))
                return Unit
            }
            7 -> {
                val sizeState = captureP as g1.u0_2
                val padding = captureQ as g0.i1_2
                val alignment = captureO as w1.f_2
                val drawScope = x as w2.i0_2
                // sizeState packs two floats into one Long: the width's bits sit in the high 32
                // bits and the height's in the low 32. That is why width is read by shifting right
                // by 32 and height by masking with 0xffffffff.
                val packedSize = (sizeState.get() as c2.e_2).a_3
                val width = Float.fromBits((packedSize shr 32).toInt())
                // With a width of zero or less there is no clip, and drawScope.b() is called
                // directly.
                if (width > 0.0f) {
                    val margin = drawScope.Y(f1.l5_2.a_3)
                    val canvasDrawScope = drawScope.n
                    val startPadding = drawScope.Y(padding.b(drawScope.layoutDirection))
                    val endPadding = drawScope.Y(padding.c(drawScope.layoutDirection))
                    // start is the aligned position within the canvas width minus both paddings,
                    // then shifted right by startPadding. Both widths pass through tc.a_2.u0
                    // before alignment.a sees them, and the layout direction decides which side
                    // each padding belongs to.
                    val start = alignment.a(
                        tc.a_2.u0(width),
                        tc.a_2.u0(Float.fromBits((canvasDrawScope.d() shr 32).toInt()) - startPadding - endPadding),
                        drawScope.layoutDirection
                    ) + startPadding
                    val two = 2f
                    val halfWidth = width / two
                    val center = start + halfWidth
                    // The clip spans the item widened by margin on each side and clamped to the
                    // canvas. With width 40, start 10 and margin 4 the center is 30, left is 6 and
                    // right is 54, and on a canvas 50 wide right is cut to 50.
                    val left = center - halfWidth - margin
                    val clippedLeft = if (left < 0.0f) 0.0f else left
                    val right = center + halfWidth + margin
                    val canvasWidth = Float.fromBits((canvasDrawScope.d() shr 32).toInt())
                    val clippedRight = if (right > canvasWidth) canvasWidth else right
                    val height = Float.fromBits((packedSize and 0xffffffffL).toInt())
                    // Vertically the rectangle is centred on y 0, so a height of 16 gives top -8
                    // and bottom 8.
                    val top = -height / two
                    val bottom = height / two
                    val drawContext = canvasDrawScope.o
                    // previousSize is read before drawContext.i().g(). The finally block hands it
                    // to a0.u_2.t, so that step runs even when drawScope.b() throws.
                    val previousSize = drawContext.o()
                    drawContext.i().g()
                    try {
                        ((drawContext.n as a2.i_2).o as androidx.appcompat.app.r0_2).i()
                            .m(clippedLeft, top, clippedRight, bottom, 0)
                        drawScope.b()
                    } finally {
                        a0.u_2.t(drawContext, previousSize)
                    }
                } else {
                    drawScope.b()
                }
                return Unit
            }
            8 -> {
                val density = captureP as t3.c_2
                val firstCallback = captureQ as (Any?) -> Any?
                val secondCallback = captureO as (Any?) -> Any?
                val scope = x as f1.q7_2
                // Returns the value f1.p7_2 builds from the scope, density and both callbacks
                // instead of Unit.
                return f1.p7_2(scope, density, firstCallback, secondCallback)
            }
            9 -> {
                val label = captureP as String
                val scope = captureQ as dd.a0_2
                val sheetState = captureO as f1.m8_2
                val semantics = x as e3.a0_2
                // Wraps scope and sheetState into an a0.w_2 of kind 7 and registers it with label
                // on the semantics receiver under e3.m_2.c.
                val action = a0.w_2(7, scope, sheetState)
                semantics.a(e3.m_2.c, e3.a_2(label, action))
                return Unit
            }
            10 -> {
                val measureScope = captureO as u2.v0_2
                val node = captureQ as g1.c0_2
                val placeable = captureP as u2.h1_2
                val scope = x as u2.g1_2
                val offset = if (measureScope.X()) {
                    // Same offset choice as kind 1, but through node.B.i().d(...).
                    node.B.i().d(node.B.g.value)
                } else {
                    node.B.n()
                }
                val orientation = node.D
                val offsetX = if (orientation == c0.g2_2.Horizontal) offset else 0.0f
                val offsetY = if (orientation != c0.g2_2.Vertical) 0.0f else offset
                // scope.n is true only while scope.h places this child and is false again when the
                // branch returns normally.
                scope.n = true
                scope.h(placeable, tc.a_2.u0(offsetX), tc.a_2.u0(offsetY), 0.0f)
                scope.n = false
                return Unit
            }
            11 -> {
                val measureScope = captureO as u2.v0_2
                val node = captureQ as g1.d0_2
                val placeable = captureP as u2.h1_2
                val scope = x as u2.g1_2
                val offset = if (measureScope.X()) {
                    // Same offset choice again, here through node.B.h().c(...).
                    node.B.h().c(node.B.g.value)
                } else {
                    node.B.n()
                }
                // Horizontal offsets are mirrored for right-to-left layouts
                val direction = if (w2.k.t(node).N == t3.m_2.Rtl && node.D == c0.g2_2.Horizontal) -1.0f else 1.0f
                val orientation = node.D
                // Example: offset 30 on a Horizontal node in Rtl layout gives offsetX -30. In Ltr
                // it stays 30, and a Vertical node gets offsetY 30 with offsetX 0.
                val offsetX = if (orientation == c0.g2_2.Horizontal) direction * offset else 0.0f
                val offsetY = if (orientation != c0.g2_2.Vertical) 0.0f else offset
                scope.n = true
                scope.h(placeable, tc.a_2.u0(offsetX), tc.a_2.u0(offsetY), 0.0f)
                scope.n = false
                return Unit
            }
            12 -> {
                val onValueChange = captureP as (Any?) -> Any?
                val valueState = captureQ as i1.e1_2<Any?>
                val textState = captureO as i1.e1_2<Any?>
                val newValue = x as m3.x_2
                // valueState always takes the new value, but onValueChange fires only when the
                // text differs from textState. A new value with the same string calls nothing,
                // while typing a character calls it once with the new string.
                valueState.value = newValue
                // textState is compared before it is overwritten on the following lines; reversing
                // these steps would make every value look unchanged.
                val unchanged = (textState.value as String?) == newValue.a.o
                val annotatedString = newValue.a
                textState.value = annotatedString.o
                if (!unchanged) {
                    onValueChange.invoke(annotatedString.o)
                }
                return Unit
            }
            13 -> {
                val state = captureP as o0.y0_2
                val value = captureQ as m3.x_2
                val offsetMapping = captureO as m3.q
                val drawScope = x as f2.d_2
                // Nothing is drawn, not even the text, when state.d() returns null.
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.c0().i()
                    val selectionRange = (state.A.value as h3.m0_2).a
                    val highlightRange = (state.B.value as h3.m0_2).a
                    val textLayoutResult = layoutResult.a
                    val layoutInput = textLayoutResult.a
                    val multiParagraph = textLayoutResult.b
                    val paint = state.y
                    val selectionColor = state.z
                    // Only one range is painted per draw, checked in order: the state's
                    // selectionRange, then its highlightRange, then the value's own range b. A
                    // range is skipped when h3.m0_2.c is true for it.
                    if (!h3.m0_2.c(selectionRange)) {
                        paint.E(selectionColor)
                        // Range ends are mapped through offsetMapping.originalToTransformed before
                        // drawing. When both ends map to the same offset, no path is drawn.
                        val start = offsetMapping.originalToTransformed(h3.m0_2.f(selectionRange))
                        val end = offsetMapping.originalToTransformed(h3.m0_2.e(selectionRange))
                        if (start != end) {
                            canvas.k(textLayoutResult.h(start, end), paint)
                        }
                    } else if (!h3.m0_2.c(highlightRange)) {
                        val styleColor = layoutInput.b.c()
                        var color: d2.u_2? = d2.u_2(styleColor)
                        if (styleColor == 16L) {
                            color = null
                        }
                        val baseColor = if (color != null) color.a else d2.u_2.b
                        // The highlight paint uses the style colour, or d2.u_2.b when styleColor
                        // equals 16L. The value from d2.u_2.d is scaled to a fifth, so 1.0 becomes
                        // 0.2.
                        paint.E(d2.u_2.b(baseColor, d2.u_2.d(baseColor) * 0.2f))
                        val start = offsetMapping.originalToTransformed(h3.m0_2.f(highlightRange))
                        val end = offsetMapping.originalToTransformed(h3.m0_2.e(highlightRange))
                        if (start != end) {
                            canvas.k(textLayoutResult.h(start, end), paint)
                        }
                    } else if (!h3.m0_2.c(value.b)) {
                        paint.E(selectionColor)
                        val range = value.b
                        val start = offsetMapping.originalToTransformed(h3.m0_2.f(range))
                        val end = offsetMapping.originalToTransformed(h3.m0_2.e(range))
                        if (start != end) {
                            canvas.k(textLayoutResult.h(start, end), paint)
                        }
                    }
                    val size = textLayoutResult.c
                    // Clip when the text overflows its layout bounds and overflow is not visible
                    val clip = ((size shr 32).toInt() < multiParagraph.d || multiParagraph.c ||
                        (size and 0xffffffffL).toInt() < multiParagraph.e) && layoutInput.f != 3
                    if (clip) {
                        // bounds packs the width into the high 32 bits and the height into the low
                        // 32 bits as float bits, the same layout the size was read from. A 200 by
                        // 50 size becomes the bits of 200f shifted up 32, ORed with the bits of
                        // 50f.
                        val widthBits = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        val bounds = fb.f_2.b(
                            0L,
                            ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                        )
                        // canvas.g() runs only when clipping. The finally block pairs it with
                        // canvas.q() under the same clip flag, so the calls stay balanced even if
                        // text drawing throws.
                        canvas.g()
                        d2.s_2.e(canvas, bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    val textDecoration = spanStyle.m
                    val foreground = spanStyle.a
                    // A missing decoration, shadow or draw style falls back to s3.l.b, d2.r0_2.d
                    // or f2.g_2.a, so the paint calls never receive null for these.
                    val decoration = textDecoration ?: s3.l.b
                    val spanShadow = spanStyle.n
                    val shadow = spanShadow ?: d2.r0_2.d
                    val spanDrawStyle = spanStyle.p
                    val drawStyle = spanDrawStyle ?: f2.g_2.a
                    try {
                        val brush = foreground.c()
                        val unspecified = s3.n_2.a
                        // A foreground with a brush draws through h3.n_2.j, passing foreground.a()
                        // or 1.0 when foreground is the s3.n_2.a instance itself. Otherwise
                        // h3.n_2.i draws with foreground.b(), or d2.u_2.b for that same instance;
                        // identity, not equality, decides this.
                        if (brush != null) {
                            h3.n_2.j(
                                multiParagraph, canvas, brush,
                                if (foreground !== unspecified) foreground.a() else 1.0f,
                                shadow, decoration, drawStyle
                            )
                        } else {
                            val color = if (foreground !== unspecified) foreground.b() else d2.u_2.b
                            h3.n_2.i(multiParagraph, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.q()
                        }
                    }
                }
                return Unit
            }
            14 -> {
                val previousMatched = captureP as Ref.BooleanRef
                val range = captureQ as h3.e_2
                val spanStyle = captureO as h3.f0_2?
                val item = x as h3.e_2
                val result: h3.e_2
                // Runs once per item in list order, sharing previousMatched between calls. An item
                // is restyled only when the item handled just before it equalled range, its value
                // is an h3.f0_2, and its start and end match range.b and range.c.
                if (previousMatched.element) {
                    val itemValue = item.a
                    val end = item.c
                    val start = item.b
                    // Example: for items [range, X], where X holds an h3.f0_2 over the same b and
                    // c as range, X comes back as a new item carrying spanStyle, or a default
                    // h3.f0_2 when spanStyle is null. Any other item is returned as it is.
                    result = if (itemValue is h3.f0_2 && start == range.b && end == range.c) {
                        h3.e_2(
                            start, end,
                            spanStyle
                                ?: h3.f0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        )
                    } else {
                        item
                    }
                } else {
                    result = item
                }
                // previousMatched is written only after the result is chosen, so it describes the
                // item just handled when the next call reads it.
                previousMatched.element = range == item
                return result
            }
            15 -> {
                val processor = captureP as k0.n0_2
                val onValueChange = captureQ as (Any?) -> Any?
                val sessionRef = captureO as Ref.ObjectRef<Any?>
                val commands = x as List<*>
                val session = sessionRef.element as m3.c0_2?
                val newValue = processor.d(commands)
                if (session != null) {
                    session.a(null, newValue)
                }
                onValueChange.invoke(newValue)
                return Unit
            }
            16 -> {
                val command = captureP as o0.q0_2
                val keyInput = captureQ as o0.k1_2
                val consumed = captureO as Ref.BooleanRef
                val selection = x as z0.h0_2
                // Applies the key command, chosen by its ordinal, to the prepared selection
                when (command.ordinal) {
                    // Ordinals 0 and 1 mirror each other. When h3.m0_2.c(selection.f) holds they
                    // call i() or m(); otherwise they collapse the range to its start or its end,
                    // with selection.f() deciding which. Like most moves here, they first clear
                    // selection.e.a and do nothing on empty text.
                    0 -> {
                        selection.e.a = null
                        if (selection.g.o.length > 0) {
                            if (h3.m0_2.c(selection.f)) {
                                selection.i()
                            } else if (selection.f()) {
                                val start = h3.m0_2.f(selection.f)
                                selection.q(start, start)
                            } else {
                                val end = h3.m0_2.e(selection.f)
                                selection.q(end, end)
                            }
                        }
                    }
                    1 -> {
                        selection.e.a = null
                        if (selection.g.o.length > 0) {
                            if (h3.m0_2.c(selection.f)) {
                                selection.m()
                            } else if (selection.f()) {
                                val end = h3.m0_2.e(selection.f)
                                selection.q(end, end)
                            } else {
                                val start = h3.m0_2.f(selection.f)
                                selection.q(start, start)
                            }
                        }
                    }
                    // Ordinals 2 and 3 are mirror images. Each takes an offset from selection.d()
                    // or selection.e(), the order swapped by selection.f(), and moves the range
                    // there only when that offset is non-null.
                    2 -> {
                        val state = selection.e
                        state.a = null
                        val text = selection.g.o
                        if (text.length > 0) {
                            if (selection.f()) {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val intValue = offset.toInt()
                                        selection.q(intValue, intValue)
                                    }
                                }
                            } else {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val intValue = offset.toInt()
                                        selection.q(intValue, intValue)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val state = selection.e
                        state.a = null
                        val text = selection.g.o
                        if (text.length > 0) {
                            if (selection.f()) {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val intValue = offset.toInt()
                                        selection.q(intValue, intValue)
                                    }
                                }
                            } else {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val intValue = offset.toInt()
                                        selection.q(intValue, intValue)
                                    }
                                }
                            }
                        }
                    }
                    // Ordinals 4 to 9 forward to single selection moves. Ordinals 8 and 9 choose
                    // between o() and n() by selection.f() and skip everything on empty text.
                    4 -> selection.j()
                    5 -> selection.l()
                    6 -> selection.o()
                    7 -> selection.n()
                    8 -> {
                        selection.e.a = null
                        if (selection.g.o.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                    }
                    9 -> {
                        selection.e.a = null
                        if (selection.g.o.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                    }
                    // Ordinals 10, 11, 13 and 14 step by -1 or 1 using the layout in selection.c
                    // or selection.i. They do nothing when the text is empty or that layout is
                    // null.
                    10 -> {
                        if (selection.g.o.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.g.o.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    // Ordinals 12 and 48 are accepted and change nothing, unlike unknown ordinals,
                    // which throw.
                    12, 48 -> {
                    }
                    13 -> {
                        if (selection.g.o.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (selection.g.o.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    // Ordinals 15 and 16 put the cursor at offset 0 and at the text length, so for
                    // hello ordinal 16 gives the range 5 to 5.
                    15 -> {
                        selection.e.a = null
                        if (selection.g.o.length > 0) {
                            selection.q(0, 0)
                        }
                    }
                    16 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.o.length > 0) {
                            val length = text.o.length
                            selection.q(length, length)
                        }
                    }
                    // Ordinals 17 to 19 act on keyInput.b and leave selection untouched.
                    17 -> keyInput.b.d(false)
                    18 -> keyInput.b.p()
                    19 -> keyInput.b.f()
                    20 -> {
                        // Ordinals 20 to 25 ask selection.a for commands built from h5.a_2 with 24
                        // through 29. The commands reach keyInput.a only when non-null, so a null
                        // result means no edit.
                        val commands = selection.a(h5.a_2(24))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    21 -> {
                        val commands = selection.a(h5.a_2(25))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    22 -> {
                        val commands = selection.a(h5.a_2(26))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    23 -> {
                        val commands = selection.a(h5.a_2(27))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    24 -> {
                        val commands = selection.a(h5.a_2(28))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    25 -> {
                        val commands = selection.a(h5.a_2(29))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    // Ordinal 26 spans the whole text, giving the range 0 to 5 for hello.
                    26 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.o.length > 0) {
                            selection.q(0, text.o.length)
                        }
                    }
                    // Ordinals 27 to 42 repeat an earlier move and then call selection.p().
                    // Ordinals 27 and 28 call i() and m() without the range check; 29 to 34 repeat
                    // 10, 11, 13, 14, 15 and 16; 35 and 36 repeat 3 and 2; 37 to 42 repeat 4 to 9.
                    27 -> {
                        selection.i()
                        selection.p()
                    }
                    28 -> {
                        selection.m()
                        selection.p()
                    }
                    29 -> {
                        if (selection.g.o.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    30 -> {
                        if (selection.g.o.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    31 -> {
                        if (selection.g.o.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    32 -> {
                        if (selection.g.o.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    33 -> {
                        selection.e.a = null
                        if (selection.g.o.length > 0) {
                            selection.q(0, 0)
                        }
                        selection.p()
                    }
                    34 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.o.length > 0) {
                            val length = text.o.length
                            selection.q(length, length)
                        }
                        selection.p()
                    }
                    35 -> {
                        val state = selection.e
                        state.a = null
                        val text = selection.g.o
                        if (text.length > 0) {
                            if (selection.f()) {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val intValue = offset.toInt()
                                        selection.q(intValue, intValue)
                                    }
                                }
                            } else {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val intValue = offset.toInt()
                                        selection.q(intValue, intValue)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    36 -> {
                        val state = selection.e
                        state.a = null
                        val text = selection.g.o
                        if (text.length > 0) {
                            if (selection.f()) {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val intValue = offset.toInt()
                                        selection.q(intValue, intValue)
                                    }
                                }
                            } else {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val intValue = offset.toInt()
                                        selection.q(intValue, intValue)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    37 -> {
                        selection.j()
                        selection.p()
                    }
                    38 -> {
                        selection.l()
                        selection.p()
                    }
                    39 -> {
                        selection.o()
                        selection.p()
                    }
                    40 -> {
                        selection.n()
                        selection.p()
                    }
                    41 -> {
                        selection.e.a = null
                        if (selection.g.o.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                        selection.p()
                    }
                    42 -> {
                        selection.e.a = null
                        if (selection.g.o.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                        selection.p()
                    }
                    // Ordinal 43 collapses the range to end, taken from the low 32 bits of
                    // selection.f.
                    43 -> {
                        selection.e.a = null
                        if (selection.g.o.length > 0) {
                            val range = selection.f
                            val end = (range and 0xffffffffL).toInt()
                            selection.q(end, end)
                        }
                    }
                    // Ordinals 44 and 45 insert a newline or a tab through keyInput.a when
                    // keyInput.e is false. Otherwise 44 stores whatever
                    // fieldState.o.r.b(imeAction) returns in the captured consumed flag, and 45
                    // sets that flag to false.
                    44 -> {
                        if (!keyInput.e) {
                            keyInput.a(tc.a_2.k0(m3.a_2("\n", 1)))
                        } else {
                            val fieldState = keyInput.a.x
                            val imeAction = keyInput.l
                            consumed.element = fieldState.o.r.b(imeAction)
                        }
                    }
                    45 -> {
                        if (!keyInput.e) {
                            keyInput.a(tc.a_2.k0(m3.a_2("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }
                    // Undo first records a value built from selection.h, selection.g and
                    // selection.f through undoManager.a. It then moves the top of the undo stack
                    // to the redo stack and sends its predecessor to keyInput.k.
                    46 -> {
                        var restored: m3.x_2? = null
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            undoManager.a(m3.x_2.a(selection.h, selection.g, selection.f, 4))
                        }
                        val manager = keyInput.h
                        if (manager != null) {
                            val current = manager.a
                            if (current != null) {
                                // Nothing is popped when the current entry has no predecessor, so
                                // the oldest entry always stays. manager.c drops by the popped
                                // entry's text length; for example, 10 minus a 4 character entry
                                // leaves 6.
                                val previous = current.b as k0.n0_2?
                                if (previous != null) {
                                    manager.a = previous
                                    manager.c -= (current.c as m3.x_2).a.o.length
                                    val currentValue = current.c as m3.x_2
                                    val redoStack = manager.b
                                    manager.b = k0.n0_2(7, redoStack, currentValue)
                                    restored = previous.c as m3.x_2
                                }
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    // Redo reverses undo: the top of the redo stack becomes the new undo top, and
                    // manager.c grows by its text length, so 6 plus 4 gives 10. That value is then
                    // sent to keyInput.k, and with an empty redo stack nothing happens.
                    47 -> {
                        var restored: m3.x_2? = null
                        val manager = keyInput.h
                        if (manager != null) {
                            val next = manager.b
                            if (next != null) {
                                manager.b = next.b as k0.n0_2?
                                val nextValue = next.c as m3.x_2
                                val undoStack = manager.a
                                manager.a = k0.n0_2(7, undoStack, nextValue)
                                val storedLength = manager.c
                                manager.c = nextValue.a.o.length + storedLength
                                restored = next.c as m3.x_2
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    else -> throw androidx.fragment.app.d0_2()
                }
                return Unit
            }
            17 -> {
                val scope = captureP as dd.a0_2
                val sheetState = captureQ as f1.l6_2
                val model = captureO as ChatViewModel
                val message = x as String
                // Launches f1.a4_2 on sheetState in scope. Once that job completes, a kind 18
                // instance runs with sheetState, model and message.
                dd.d0_2.w(scope, null, f1.a4_2(sheetState, null, 8), 3)
                    .invokeOnCompletion(DispatchLambda(sheetState, model, message, 18) as (Throwable?) -> Unit)
                return Unit
            }
            18 -> {
                val sheetState = captureP as f1.l6_2
                val model = captureQ as ChatViewModel
                val message = captureO as String
                // Sending happens only when sheetState.d() is false at completion time; otherwise
                // the message is dropped silently.
                if (!sheetState.d()) {
                    val resources = model.resources
                    val uiState = model._locationState
                    // When ad.n_2.Q0(message) has no characters, the state is replaced by a copy
                    // carrying the R.string.enter_message text and nothing is sent.
                    if (ad.n_2.Q0(message).toString().length == 0) {
                        uiState.j(
                            null,
                            r8.i_2.a(
                                uiState.value as r8.i_2, null, null, 0, 0, 0, 0, false, false, 0, false,
                                false, null, null, resources.getString(R.string.enter_message), false, null, 57343
                            )
                        )
                    } else {
                        val latitude = (uiState.value as r8.i_2).b.latitude
                        val longitude = (uiState.value as r8.i_2).b.longitude
                        // Coordinates are compared as text, so only an empty value or the exact
                        // string 0.0 in either one produces the R.string.location_not_found copy
                        // instead of a send.
                        if (latitude.length == 0 || longitude.length == 0 || latitude == "0.0" || longitude == "0.0") {
                            uiState.j(
                                null,
                                r8.i_2.a(
                                    uiState.value as r8.i_2, null, null, 0, 0, 0, 0, false, false, 0,
                                    false, false, null, null, resources.getString(R.string.location_not_found), false,
                                    null, 57343
                                )
                            )
                        } else {
                            // The request is launched in a scope obtained from the view model
                            // through androidx.lifecycle.f1_2.h, not in the captured scope.
                            val request = SendNearbyMessage(message, latitude, longitude)
                            dd.d0_2.w(androidx.lifecycle.f1_2.h(model), null, l0.h_2(model, request, null, 9), 3)
                        }
                    }
                }
                return Unit
            }
            // Kinds 19 to 27 delegate to private helpers that cast the same three slots
            // themselves.
            19 -> return onCameraPermissionResult(x)
            20 -> return onAccountMenuItemSelected(x)
            21 -> return addLazyColumnItems(x)
            22 -> return transformImageState(x)
            23 -> return onLastLocation(x)
            24 -> return observeLifecycle(x)
            25 -> return buildContextMenuItems(x)
            26 -> return registerSaveableEntry(x)
            27 -> return updateBoundView(x)
            else -> {
                // Any other kind adds entry to entries and returns an o8.j0_2 built from holder,
                // entry and entries for the caller to keep.
                val entries = captureP as u1.p_2<Any?>
                val entry = captureQ as w5.l
                val holder = captureO as x5.m_2
                entries.add(entry)
                return o8.j0_2(holder, entry, entries, 4)
            }
        }
    }

    /**
     * result must be a Boolean. True continues with o8.n0_2.n using the context, launcher and
     * image state; false only shows a long toast.
     */
    private fun onCameraPermissionResult(result: Any?): Any {
        val context = captureP as Context
        val launcher = captureQ as e.o_2
        val imageState = captureO as i1.e1_2<*>
        if (result as Boolean) {
            o8.n0_2.n(context, launcher, imageState)
        } else {
            Toast.makeText(context, "Camera permission is required to take a photo", Toast.LENGTH_LONG).show()
        }
        return Unit
    }

    /**
     * The selected text is matched exactly; any other string, including a different casing,
     * changes nothing.
     */
    private fun onAccountMenuItemSelected(result: Any?): Any {
        val onHelpCenter = captureP as rc.a_2
        val showSignOutDialog = captureQ as i1.e1_2<Any?>
        val showDeleteDialog = captureO as i1.e1_2<Any?>
        val item = result as String
        when (item) {
            "Delete Account" -> showDeleteDialog.value = true
            "Help Center" -> onHelpCenter.invoke()
            "Sign Out" -> showSignOutDialog.value = true
        }
        return Unit
    }

    private fun addLazyColumnItems(result: Any?): Any {
        val firstState = captureP as i1.e1_2<*>
        val controller = captureQ as w5.y_2
        val secondState = captureO as i1.e1_2<*>
        val listScope = result as i0.s_2
        // The content built from both states and the controller is added to the list scope once,
        // through i0.s_2.b.
        val content = a1.n0_2(firstState, controller, secondState, 6)
        i0.s_2.b(listScope, q1.d_2(-682677829, content, true), 3)
        return Unit
    }

    /**
     * Swaps the captured painters into an image state. p7.f_2 takes loadingPainter, and p7.e_2
     * takes fallbackPainter when its request.c is a c8.m_2 and errorPainter otherwise. A null
     * painter keeps the incoming state, and other state types pass through unchanged.
     */
    private fun transformImageState(result: Any?): Any? {
        val loadingPainter = captureP as i2.c_2?
        val fallbackPainter = captureQ as i2.c_2?
        val errorPainter = captureO as i2.c_2?
        var state = result as p7.h_2
        if (state is p7.f_2) {
            if (loadingPainter != null) {
                return p7.f_2(loadingPainter)
            }
            return state
        }
        if (state is p7.e_2) {
            val request = state.b
            if (request.c is c8.m_2) {
                if (fallbackPainter != null) {
                    return p7.e_2(fallbackPainter, request)
                }
            } else if (errorPainter != null) {
                state = p7.e_2(errorPainter, request)
            }
        }
        return state
    }

    @SuppressLint("MissingPermission")
    private fun onLastLocation(result: Any?): Any {
        val onLocation = captureP as o8.y_2
        val client = captureQ as FusedLocationProviderClient
        val callbackOwner = captureO as o8.a0_2
        val location = result as Location?
        if (location != null) {
            onLocation.invoke(location)
        } else {
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).setMaxUpdates(1).build()
            client.requestLocationUpdates(request, q8.w_2(callbackOwner, onLocation), Looper.getMainLooper())
        }
        return Unit
    }

    /**
     * The observer is created with an empty Ref and registered on owner.lifecycle. The same Ref
     * goes into the returned o8.j0_2, so both see whatever the observer stores there.
     */
    private fun observeLifecycle(result: Any?): Any {
        val owner = captureP as LifecycleOwner
        val state = captureQ as r5.b_2
        val onEvent = captureO as (Any?) -> Any?
        val observerRef = Ref.ObjectRef<Any?>()
        val observer = o8.b0_2(state, observerRef, onEvent, 1)
        owner.lifecycle.a(observer)
        return o8.j0_2(owner, observer, observerRef, 1)
    }

    /**
     * Walks menu.a by index and adds at most one entry per item. r0.d_2 items get an icon only
     * when item.c is non-zero, r0.h_2 items need API 28 and a non-null context, and r0.f_2 items
     * add b0.b_2.b to scope.a. Other types are skipped.
     */
    private fun buildContextMenuItems(result: Any?): Any {
        val menu = captureP as r0.c_2
        val context = captureQ as Context?
        val menuState = captureO as r0.g_2
        val scope = result as b0.e_2
        val items = menu.a
        val size = (items as Collection<*>).size
        for (index in 0 until size) {
            val item = (items as List<*>)[index] as r0.b_2
            var icon: q1.d_2? = null
            if (item is r0.d_2) {
                val label = a1.p0_2(item, 26)
                if (item.c != 0) {
                    icon = q1.d_2(-1930700965, f1.a5_2(item, 4), true)
                }
                b0.e_2.b(scope, label, icon, q8.l(5, item, menuState), 6)
            } else if (item is r0.h_2) {
                // RemoteAction.shouldShowIcon needs API 28, so older devices add nothing for
                // classification items.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (context != null) {
                        val actionIndex = item.c
                        val classification = item.b
                        // A negative index stands for the classification itself rather than one of its actions
                        if (actionIndex < 0) {
                            // With a negative index, the label and icon come from the
                            // classification, and the click handler receives context and
                            // classification.
                            val label = a1.p0_2(classification, 27)
                            val drawable = classification.icon
                            if (drawable != null) {
                                icon = q1.d_2(-1123224187, f1.a5_2(drawable, 5), true)
                            }
                            b0.e_2.b(scope, label, icon, q8.l(7, context, classification), 6)
                        } else {
                            val action: RemoteAction = classification.actions[actionIndex]
                            val isFirst = actionIndex == 0
                            val label = a1.p0_2(action, 28)
                            // The first action always gets an icon; later ones get one only when
                            // shouldShowIcon() is true.
                            if (isFirst || action.shouldShowIcon()) {
                                icon = q1.d_2(-1261173016, f1.a5_2(action, 6), true)
                            }
                            b0.e_2.b(scope, label, icon, od.k(action, 13), 6)
                        }
                    }
                }
            } else if (item is r0.f_2) {
                scope.a.add(b0.b_2.b)
            }
        }
        return Unit
    }

    /**
     * Registers entry under the captured key. When registry.b(key) is true it throws
     * IllegalArgumentException naming the key. Otherwise the key is removed from holder.n before
     * registry.m adds it, and the returned o8.j0_2 carries holder, key and entry.
     */
    private fun registerSaveableEntry(result: Any?): Any {
        val holder = captureP as t1.d_2
        val entry = captureO as t1.i_2
        val registry = holder.o
        val key = captureQ
        if (registry.b(key)) {
            throw IllegalArgumentException("Key $key was used multiple times ")
        }
        holder.n.remove(key)
        registry.m(key, entry)
        return o8.j0_2(holder, key, entry, 2)
    }

    private fun updateBoundView(result: Any?): Any {
        val update = captureP as (Any?) -> Any?
        val fragment = captureQ as Fragment?
        val context = captureO as Context?
        val view = result as View
        // The view must carry a tag under R.id.binding_reference that casts to x6.a_2, or this
        // line throws. update runs on that binding before any child handling.
        val binding = view.getTag(R.id.binding_reference) as x6.a_2
        update.invoke(binding)
        val group = view as? ViewGroup
        if (group != null) {
            // The child manager of fragment wins; otherwise the support manager of a context that
            // is a FragmentActivity is used. When neither applies the value is null, and it is
            // still passed on to k0.v_2.
            val manager = fragment?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
            w3.j_2.i(group, k0.v_2(manager, 25))
        }
        return Unit
    }
}
