/*
 * Supplies KeyModule's flag for StripeViewModel as a Dagger Factory. get boxes the true that
 * provide returns, and create always hands back one shared instance.
 */
package com.briroza.share.app.viewModels;

import dagger.internal.Factory;

public final class StripeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StripeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StripeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create first reads it.
   */
  private static final class InstanceHolder {
    static final StripeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StripeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
