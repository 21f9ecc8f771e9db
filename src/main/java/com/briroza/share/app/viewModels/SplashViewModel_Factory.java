/*
 * Builds a SplashViewModel from a UserDataStore provider. create wraps the provider, and get pulls
 * a store from it and passes it to newInstance, which calls the constructor.
 */
package com.briroza.share.app.viewModels;

import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private SplashViewModel_Factory(Provider<UserDataStore> userDataStoreProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call builds a new SplashViewModel; whether the store is shared is up to the provider.
    return newInstance(userDataStoreProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<UserDataStore> userDataStoreProvider) {
    return new SplashViewModel_Factory(userDataStoreProvider);
  }

  public static SplashViewModel newInstance(UserDataStore userDataStore) {
    return new SplashViewModel(userDataStore);
  }
}
