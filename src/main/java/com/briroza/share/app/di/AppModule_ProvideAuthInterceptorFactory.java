/*
 * Supplies an AuthInterceptor through AppModule.INSTANCE.provideAuthInterceptor. On each get call
 * it feeds that method a UserDataStore and an AuthEventManager taken from the two stored
 * providers. create only stores the providers, and nothing is resolved until get runs.
 */
package com.briroza.share.app.di;

import com.briroza.share.app.network.AuthInterceptor;
import com.briroza.share.app.utils.AuthEventManager;
import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<UserDataStore> userPreferencesProvider;

  private final Provider<AuthEventManager> authEventManagerProvider;

  private AppModule_ProvideAuthInterceptorFactory(
      Provider<UserDataStore> userPreferencesProvider,
      Provider<AuthEventManager> authEventManagerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.authEventManagerProvider = authEventManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Both providers are queried on every call, in parameter order: the user store first, then the
    // event manager.
    return provideAuthInterceptor(userPreferencesProvider.get(), authEventManagerProvider.get());
  }

  public static AppModule_ProvideAuthInterceptorFactory create(
      Provider<UserDataStore> userPreferencesProvider,
      Provider<AuthEventManager> authEventManagerProvider) {
    return new AppModule_ProvideAuthInterceptorFactory(userPreferencesProvider, authEventManagerProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(UserDataStore userPreferences,
      AuthEventManager authEventManager) {
    // checkNotNullFromProvides rejects a null from the module method with an exception instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthInterceptor(userPreferences, authEventManager));
  }
}
