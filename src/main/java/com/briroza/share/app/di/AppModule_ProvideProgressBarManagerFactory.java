/*
 * Supplies ProgressBarManager through AppModule.INSTANCE.provideProgressBarManager. That method
 * takes no arguments, so the factory has no state and create always returns the shared instance
 * built in InstanceHolder.
 */
package com.briroza.share.app.di;

import com.briroza.share.app.utils.ProgressBarManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideProgressBarManagerFactory implements Factory<ProgressBarManager> {
  @Override
  public ProgressBarManager get() {
    return provideProgressBarManager();
  }

  public static AppModule_ProvideProgressBarManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressBarManager provideProgressBarManager() {
    // If the module method returns null, an exception is thrown here and the null never reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProgressBarManager());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideProgressBarManagerFactory INSTANCE = new AppModule_ProvideProgressBarManagerFactory();
  }
}
