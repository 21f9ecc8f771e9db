/*
 * Supplies UserDataStore: on each get call it passes the Context from the stored provider to
 * AppModule.INSTANCE.provideUserPreferences.
 */
package com.briroza.share.app.di;

import android.content.Context;

import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideUserPreferencesFactory implements Factory<UserDataStore> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideUserPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStore get() {
    // The Context is requested again for every call, and the factory itself caches nothing.
    return provideUserPreferences(contextProvider.get());
  }

  public static AppModule_ProvideUserPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUserPreferencesFactory(contextProvider);
  }

  public static UserDataStore provideUserPreferences(Context context) {
    // A null UserDataStore from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserPreferences(context));
  }
}
