/*
 * Sizes, draws and describes a p7.i_2 painter. b and the four intrinsic queries hand constraints
 * to onMeasured, then reshape them in computeConstraints, which fits the painter's intrinsic size
 * to the constraints and rescales it with scaleIntrinsicSize. G rescales the canvas size the same
 * way, offsets it by alignment and optionally clips. G0 and H0 call the painter's onRemembered and
 * onForgotten, and A0 writes contentDescription into semantics.
 */
package app.support;

import app.callbacks.u_2;

import androidx.appcompat.app.r0_2;

import dc.s_2;

import e3.a0_2;
import e3.x_2;

import gd.k1_2;

import app.support.g_2;

import u2.h1_2;
import u2.i_2;
import u2.r_2;
import u2.s0_2;
import u2.u0_2;
import u2.v0_2;

import w1.p_2;

import w2.i0_2;
import w2.n_2;
import w2.o0_2;
import w2.w_2;
import w2.x1_2;

import w5.h_2;

public final class PainterNode extends p_2
      implements n_2,
                 w_2,
                 x1_2 {
   public final p7.i_2 painter;

   /**
    * When true, G clips to the canvas bounds before the alignment offset is applied.
    */
   public boolean clipToBounds;

   /**
    * May be null; when set it receives every constraints value before use, including those built
    * for intrinsic queries.
    */
   public p7.n_2 onMeasured;

   public w1.d_2 alignment;

   public i_2 contentScale;

   public float alpha;

   public String contentDescription;

   public PainterNode(
         p7.i_2 painter,
         w1.d_2 alignment,
         i_2 contentScale,
         String contentDescription,
         p7.n_2 onMeasured
   ) {
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = 1.0F;
      this.clipToBounds = true;
      this.contentDescription = contentDescription;
      this.onMeasured = onMeasured;
      this.painter = painter;
   }

   @Override
   public final boolean D0() {
      return false;
   }

   @Override
   public final void G0() {
      // The scope is stored on the painter first, so it is already in place when onRemembered
      // runs.
      dd.a0_2 scope = C0();
      painter.t = scope;
      painter.onRemembered();
   }

   @Override
   public final void H0() {
      painter.onForgotten();
   }

   @Override
   public final void I0() {
      painter.d(null);
   }

   @Override
   public final void A0(a0_2 semantics) {
      String desc = contentDescription;
      // A null description leaves semantics untouched; otherwise the description is set together
      // with the value 5.
      if (desc != null) {
         x_2.d(semantics, desc);
         x_2.g(semantics, 5);
      }
   }

   @Override
   public final void G(i0_2 scope) {
      f2.b_2 drawState = scope.n;
      // The draw size is the canvas size rescaled by scaleIntrinsicSize, so drawing and layout
      // share the same content scaling rule.
      long drawSize = scaleIntrinsicSize(drawState.d());

      // Use alignment to compute where to draw the painter
      long alignmentOffset = alignment.a(
            g_2.b(drawSize),
            g_2.b(drawState.d()),
            scope.getLayoutDirection()
      );
      // The offset packs x in the high 32 bits and y in the low 32 bits; for 0x0000000A00000014 x
      // is 10 and y is 20.
      int xOffset = (int) (alignmentOffset >> 32);
      int yOffset = (int) (alignmentOffset & 0xFFFFFFFFL);

      r0_2 context = drawState.o;
      long originalSize = context.o();

      // g() on context.i() is matched by q() after the try on success; on failure the catch
      // instead calls u_2.t with the saved size and rethrows.
      context.i().g();
      try {
         a2.i_2 drawTransform = (a2.i_2) context.n;
         r0_2 transformContext = (r0_2) drawTransform.o;
         if (clipToBounds) {
            float clipWidth = Float.intBitsToFloat((int) (transformContext.o() >> 32));
            float clipHeight = Float.intBitsToFloat((int) (0xFFFFFFFFL & transformContext.o()));
            transformContext.i().m(
                  0.0F,
                  0.0F,
                  clipWidth,
                  clipHeight,
                  1
            );
         }

         // The alignment offset goes to drawTransform.C after the optional clip and before the
         // draw call.
         drawTransform.C(xOffset, yOffset);

         painter.draw_x_KDEd0(
               scope,
               drawSize,
               alpha,
               null
         );
      } catch (Throwable e) {
         u_2.t(context, originalSize);
         throw e;
      }

      context.i().q();

      context.H(originalSize);

      scope.b();
   }

   /**
    * Returns size unchanged when the painter has no intrinsic size or the scale factor has a
    * non-finite component; otherwise combines the fitted intrinsic size with the scale factor
    * through u2.a0_2.p.
    */
   public final long scaleIntrinsicSize(long size) {
      // When c2.e_2.e(size) holds the result is 0 and the painter is not consulted.
      if (c2.e_2.e(size)) {
         return 0L;
      }

      long intrinsicSize = painter.getIntrinsicSize_NH_jbRc();
      float containerWidth, containerHeight;

      // 9205357640488583168L marks a painter without an intrinsic size
      if (intrinsicSize != 9205357640488583168L) {
         // NaN fails the <= Float.MAX_VALUE test too, so a NaN axis falls back to the incoming
         // size like an infinite one. Example: intrinsic (infinite, 50) with size (200, 100) gives
         // packed (200, 50).
         boolean noIntrinsicWidth = !(Math.abs(Float.intBitsToFloat((int) (intrinsicSize >> 32))) <= Float.MAX_VALUE);
         // width is infinite?
         containerWidth = noIntrinsicWidth
               ? Float.intBitsToFloat((int) (size >> 32))
               : Float.intBitsToFloat((int) (intrinsicSize >> 32));

         boolean noIntrinsicHeight = !(Math.abs(Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL))) <= Float.MAX_VALUE);
         // height is infinite?
         containerHeight = noIntrinsicHeight
               ? Float.intBitsToFloat((int) (size & 0xFFFFFFFFL))
               : Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL));

         // Pack width and height back into a long
         long packed = (long) Float.floatToRawIntBits(containerWidth) << 32 |
               (Float.floatToRawIntBits(containerHeight) & 0xFFFFFFFFL);

         // Compute the scale factor based on contentScale
         long scaleFactor = contentScale.a(
               packed,
               size
         );

         // Only apply the scale factor when both of its components are finite
         if (Math.abs(Float.intBitsToFloat((int) (scaleFactor >> 32))) <= Float.MAX_VALUE
               && Math.abs(Float.intBitsToFloat((int) (scaleFactor & 0xFFFFFFFFL))) <= Float.MAX_VALUE) {
            size = u2.a0_2.p(packed, scaleFactor);
         }
      }

      return size;
   }

   /**
    * Leaves constraints as they are when t3.a_2.f and t3.a_2.e both hold. Otherwise it derives a
    * size, rescales, rounds and fits it, and rebuilds the constraints with t3.a_2.a.
    */
   public final long computeConstraints(long constraints) {
      boolean hasExactWidth = t3.a_2.f(constraints);
      boolean hasExactHeight = t3.a_2.e(constraints);
      if (!hasExactWidth || !hasExactHeight) {
         boolean bounded = t3.a_2.d(constraints) && t3.a_2.c(constraints);
         long intrinsicSize = painter.getIntrinsicSize_NH_jbRc();
         if (intrinsicSize != 9205357640488583168L) {
            float w;
            float h;
            // With both bounds and exactly one of the two flags set, the start size is t3.a_2.h
            // and t3.a_2.g rather than the painter's size.
            if (bounded && (hasExactWidth || hasExactHeight)) {
               w = t3.a_2.h(constraints);
               h = t3.a_2.g(constraints);
            } else {
               float intrinsicWidth = Float.intBitsToFloat((int) (intrinsicSize >> 32));
               float intrinsicHeight = Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL));
               // A finite intrinsic width is passed through h_2.d with t3.a_2.j and t3.a_2.h; an
               // infinite or NaN width takes t3.a_2.j alone, and height follows the same rule.
               if (Math.abs(intrinsicWidth) <= Float.MAX_VALUE) {
                  // read but not used
                  int marker = g_2.b;
                  w = h_2.d(intrinsicWidth, t3.a_2.j(constraints), t3.a_2.h(constraints));
               } else {
                  w = t3.a_2.j(constraints);
               }

               if (Math.abs(intrinsicHeight) <= Float.MAX_VALUE) {
                  // read but not used
                  int marker = g_2.b;
                  h = h_2.d(intrinsicHeight, t3.a_2.i(constraints), t3.a_2.g(constraints));
               } else {
                  h = t3.a_2.i(constraints);
               }
            }

            long packedSize = Float.floatToRawIntBits(w);
            // Masking with 4294967295L keeps a negative height's sign bits from overwriting the
            // width in the high half.
            long packed = (long) Float.floatToRawIntBits(h) & 4294967295L;
            packedSize = packedSize << 32 | packed;
            packedSize = this.scaleIntrinsicSize(packedSize);
            w = Float.intBitsToFloat((int) (packedSize >> 32));
            h = Float.intBitsToFloat((int) (packedSize & 4294967295L));
            return t3.a_2.a(
                  t3.b_2.g(tc.a_2.u0(w), constraints),
                  0,
                  t3.b_2.f(tc.a_2.u0(h), constraints),
                  0,
                  10,
                  constraints
            );
         }

         // Without an intrinsic size, the constraints change only when bounded and the value read
         // from painter.C yields a non-null a(); otherwise they fall through unchanged.
         if (bounded && ((p7.h_2) ((k1_2) painter.C.n).getValue()).a() != null) {
            return t3.a_2.a(t3.a_2.h(constraints), 0, t3.a_2.g(constraints), 0, 10, constraints);
         }
      }

      return constraints;
   }

   @Override
   public final u0_2 b(v0_2 scope, s0_2 measurable, long constraints) {
      // onMeasured sees the constraints from the caller, before computeConstraints reshapes them.
      p7.n_2 callback = onMeasured;
      if (callback != null) {
         callback.h(constraints);
      }

      // The child is measured with the reshaped constraints, and the layout reports exactly the
      // placeable's n and o as its width and height.
      h1_2 placeable = measurable.B(computeConstraints(constraints));

      int width = placeable.n;
      int height = placeable.o;

      f1.i_2 block = new f1.i_2(placeable, 12);

      return scope.q(width, height, s_2.n, block);
   }

   @Override
   public final int J(o0_2 scope, r_2 measurable, int size) {
      // Here the query size is the first argument with 13, while B0 and i pass it second with 7. J
      // and d0 then read t3.a_2.i of the result, while B0 and i read t3.a_2.j.
      long constraints = t3.b_2.b(
            size,
            0,
            13
      );

      p7.n_2 callback = onMeasured;
      if (callback != null) {
         callback.h(constraints);
      }

      if (painter.getIntrinsicSize_NH_jbRc() != 9205357640488583168L) {
         long modified = computeConstraints(constraints);
         int childSize = measurable.T(size);
         // The larger value wins: a reshaped 48 against a child answer of 30 returns 48.
         return Math.max(t3.a_2.i(modified), childSize);
      }
      // If the painter has no size, we can only use the child's intrinsic size
      return measurable.T(size);
   }

   @Override
   public final int d0(o0_2 scope, r_2 measurable, int size) {
      long constraints = t3.b_2.b(
            size, 0, 13
      );

      p7.n_2 callback = onMeasured;
      if (callback != null) {
         callback.h(constraints);
      }

      if (painter.getIntrinsicSize_NH_jbRc() != 9205357640488583168L) {
         long modified = computeConstraints(constraints);
         int childSize = measurable.c(size);
         return Math.max(t3.a_2.i(modified), childSize);
      }
      // If the painter has no size, we can only use the child's intrinsic size
      return measurable.c(size);
   }

   @Override
   public final int B0(o0_2 scope, r_2 measurable, int size) {
      long constraints = t3.b_2.b(
            0,
            size,
            7
      );

      p7.n_2 callback = onMeasured;
      if (callback != null) {
         callback.h(constraints);
      }

      if (painter.getIntrinsicSize_NH_jbRc() != 9205357640488583168L) {
         long modified = computeConstraints(constraints);
         int childSize = measurable.x(size);
         // Mirrors J on the other axis, e.g. t3.a_2.j of 120 against a child answer of 150 returns
         // 150.
         return Math.max(t3.a_2.j(modified), childSize);
      }
      // If the painter has no size, we can only use the child's intrinsic size
      return measurable.x(size);
   }

   @Override
   public final int i(o0_2 scope, r_2 measurable, int size) {
      long constraints = t3.b_2.b(
            0,
            size,
            7);

      p7.n_2 callback = onMeasured;

      if (callback != null) {
         callback.h(constraints);
      }

      if (painter.getIntrinsicSize_NH_jbRc() != 9205357640488583168L) {
         long modified = computeConstraints(constraints);
         int childSize = measurable.t(size);
         return Math.max(t3.a_2.j(modified), childSize);
      }
      // If the painter has no size, we can only use the child's intrinsic size
      return measurable.t(size);
   }
}
