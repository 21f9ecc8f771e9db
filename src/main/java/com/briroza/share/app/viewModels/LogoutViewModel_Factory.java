/*
 * Builds LogoutViewModel instances for Dagger. create stores four providers, and each get call
 * draws one value from every provider and passes them to newInstance, which calls the constructor
 * directly. newInstance is static, so code that already holds the dependencies can build the
 * ViewModel without providers.
 */
package com.briroza.share.app.viewModels;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;
import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  /**
   * The providers themselves are kept rather than their values. Whether each get returns a new or
   * a shared object depends on how each dependency is bound.
   */
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private LogoutViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Values are fetched on every call and passed by position. The order must match the
    // constructor: dispatcher, repository, network helper, user data store.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), userDataStoreProvider.get());
  }

  public static LogoutViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new LogoutViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, userDataStoreProvider);
  }

  public static LogoutViewModel newInstance(DefaultDispatcherProvider dispatcherProvider,
      Repository repository, NetworkHelper networkHelper, UserDataStore userDataStore) {
    return new LogoutViewModel(dispatcherProvider, repository, networkHelper, userDataStore);
  }
}
