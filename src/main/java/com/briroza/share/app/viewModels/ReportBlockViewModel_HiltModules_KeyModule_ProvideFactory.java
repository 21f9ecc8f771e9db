/*
 * Supplies the Boolean value for ReportBlockViewModel's key-module binding through a single shared
 * factory. Every request ends in KeyModule.provide, which returns true.
 */
package com.briroza.share.app.viewModels;

import dagger.internal.Factory;

public final class ReportBlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is autoboxed to a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static ReportBlockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportBlockViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only when create first touches it. The JVM's class initialization
   * then builds INSTANCE exactly once, even across threads.
   */
  private static final class InstanceHolder {
    static final ReportBlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportBlockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
