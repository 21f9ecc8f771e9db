/*
 * Builds an AuthInterceptor directly through its constructor, using a UserDataStore and an
 * AuthEventManager taken from the stored providers on each get call. Unlike the module-based
 * AuthInterceptor factory, no null check wraps the result, because a constructor cannot return
 * null.
 */
package com.briroza.share.app.network;

import com.briroza.share.app.utils.AuthEventManager;
import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<AuthEventManager> authEventManagerProvider;

  private AuthInterceptor_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<AuthEventManager> authEventManagerProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.authEventManagerProvider = authEventManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(userDataStoreProvider.get(), authEventManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Provider<UserDataStore> userDataStoreProvider,
      Provider<AuthEventManager> authEventManagerProvider) {
    return new AuthInterceptor_Factory(userDataStoreProvider, authEventManagerProvider);
  }

  /**
   * Static entry point for callers that already hold both objects and have no providers. The
   * argument order matches the constructor.
   */
  public static AuthInterceptor newInstance(UserDataStore userDataStore,
      AuthEventManager authEventManager) {
    return new AuthInterceptor(userDataStore, authEventManager);
  }
}
