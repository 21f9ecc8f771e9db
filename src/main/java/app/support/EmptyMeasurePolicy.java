/*
 * Measure policy that never measures its children and lays out at the width and height given by
 * t3.a_2.j and t3.a_2.i on the constraints.
 */
package app.support;

import app.callbacks.a0_2;

import dc.s_2;

import java.util.List;

import u2.t0_2;
import u2.u0_2;
import u2.v0_2;

public final class EmptyMeasurePolicy implements t0_2 {
   public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();

   @Override
   public final u0_2 measure_3p2s80s(
         v0_2 scope,
         List measurables,
         long constraints
   ) {
      int width = t3.a_2.j(constraints);
      int height = t3.a_2.i(constraints);

      a0_2 layout = new a0_2(1);

      return scope.q(width, height, s_2.n, layout);
   }
}
