/*
 * Builds BlockedUsersViewModel from three dependencies: a Repository, a NetworkHelper and a
 * DefaultDispatcherProvider. create only stores the providers. get resolves all three in order and
 * passes them to newInstance, which calls the constructor, so each get returns a new view model.
 */
package com.briroza.share.app.viewModels;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockedUsersViewModel_Factory implements Factory<BlockedUsersViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private BlockedUsersViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<DefaultDispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BlockedUsersViewModel get() {
    // Providers are resolved left to right. If the repository provider throws, the other two are
    // never queried.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get(), dispatcherProvider.get());
  }

  public static BlockedUsersViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<DefaultDispatcherProvider> dispatcherProvider) {
    return new BlockedUsersViewModel_Factory(repositoryProvider, networkHelperProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold the three objects build the view model without providers.
   */
  public static BlockedUsersViewModel newInstance(Repository repository,
      NetworkHelper networkHelper, DefaultDispatcherProvider dispatcher) {
    return new BlockedUsersViewModel(repository, networkHelper, dispatcher);
  }
}
