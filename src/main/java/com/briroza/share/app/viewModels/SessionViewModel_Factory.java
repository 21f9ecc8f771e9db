/*
 * Builds SessionViewModel instances from a single UserDataStore provider. get reads that provider
 * and forwards the value to newInstance, which calls the constructor.
 */
package com.briroza.share.app.viewModels;

import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private SessionViewModel_Factory(Provider<UserDataStore> userDataStoreProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public SessionViewModel get() {
    // The store is fetched anew on every call. Whether the result is shared depends on the store's
    // binding.
    return newInstance(userDataStoreProvider.get());
  }

  public static SessionViewModel_Factory create(Provider<UserDataStore> userDataStoreProvider) {
    return new SessionViewModel_Factory(userDataStoreProvider);
  }

  /**
   * This builds the ViewModel directly from a concrete store.
   */
  public static SessionViewModel newInstance(UserDataStore userDataStore) {
    return new SessionViewModel(userDataStore);
  }
}
