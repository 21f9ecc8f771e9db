/*
 * Dispatcher wrapper whose four overridden calls all go through resolveDelegate. That method picks
 * n0_2.b while q is 1 and the wrapped dispatcher otherwise, and the constructor starts q at 1.
 */
package app.support;

import dd.n0_2;
import dd.x_2;

import gc.h_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DeferredDispatcher extends x_2 {
   // Updates the field "q" by name
   public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "q");

   public final x_2 dispatcher;

   // While 1, work goes to n0_2.b instead of the delegate
   public volatile int q;

   public DeferredDispatcher(x_2 dispatcher) {
      this.dispatcher = dispatcher;
      this.q = 1;
   }

   @Override
   public final void I(h_2 ctx, Runnable block) {
      this.resolveDelegate().I(ctx, block);
   }

   @Override
   public final void J(h_2 ctx, Runnable block) {
      this.resolveDelegate().J(ctx, block);
   }

   @Override
   public final boolean K(h_2 ctx) {
      return this.resolveDelegate().K(ctx);
   }

   @Override
   public final x_2 L(int parallelism) {
      return this.resolveDelegate().L(parallelism);
   }

   public final x_2 resolveDelegate() {
      // q is read on every call, so a change to it redirects the next dispatch without rebuilding
      // this object.
      if (stateUpdater.get(this) == 1) {
         return n0_2.b;
      }
      return this.dispatcher;
   }

   @Override
   public final String toString() {
      // Reports the wrapped dispatcher, not the one resolveDelegate currently returns.
      x_2 delegate = this.dispatcher;
      return "DeferredDispatchCoroutineDispatcher(delegate=" + delegate + ")";
   }
}
