/*
 * Supplies DefaultDispatcherProvider from AppModule.INSTANCE.provideDispatcherProvider. That
 * method takes no inputs, so the factory keeps no state and create returns one shared instance.
 */
package com.briroza.share.app.di;

import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDispatcherProviderFactory implements Factory<DefaultDispatcherProvider> {
  @Override
  public DefaultDispatcherProvider get() {
    return provideDispatcherProvider();
  }

  public static AppModule_ProvideDispatcherProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultDispatcherProvider provideDispatcherProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatcherProvider());
  }

  /**
   * The holder delays building the shared factory until create first reads INSTANCE. Class
   * initialisation runs once, so all callers get the same object.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideDispatcherProviderFactory INSTANCE = new AppModule_ProvideDispatcherProviderFactory();
  }
}
