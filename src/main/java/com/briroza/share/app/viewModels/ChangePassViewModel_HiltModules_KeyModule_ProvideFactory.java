/*
 * Exposes KeyModule.provide as a Factory of Boolean, and get boxes the true that provide returns.
 * The factory has no state, so create always returns the single instance kept in InstanceHolder.
 */
package com.briroza.share.app.viewModels;

import dagger.internal.Factory;

public final class ChangePassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangePassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangePassViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChangePassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
