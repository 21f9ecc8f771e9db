/*
 * Builds WatchAdsViewModel instances for Dagger from five providers: dispatcher, repository,
 * network helper, resources and user data store. create is the only way to make the factory,
 * because the constructor is private. get resolves every provider and hands the values to
 * newInstance, which calls the constructor. The factory keeps the providers rather than their
 * values, so each get call resolves all five again and builds a new view model.
 */
package com.briroza.share.app.viewModels;

import android.content.res.Resources;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;
import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchAdsViewModel_Factory implements Factory<WatchAdsViewModel> {
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  // Stores the providers without calling them, so building the factory creates no dependency yet.
  private WatchAdsViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourcesProvider = resourcesProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public WatchAdsViewModel get() {
    // Arguments are evaluated left to right, so the providers run in the listed order. A provider
    // that throws ends the call before the later providers run and before any view model exists.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), resourcesProvider.get(), userDataStoreProvider.get());
  }

  public static WatchAdsViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider) {
    return new WatchAdsViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, resourcesProvider, userDataStoreProvider);
  }

  // Builds the view model straight from ready values, bypassing the providers.
  public static WatchAdsViewModel newInstance(DefaultDispatcherProvider dispatcher,
      Repository repository, NetworkHelper networkHelper, Resources resources,
      UserDataStore userDataStore) {
    return new WatchAdsViewModel(dispatcher, repository, networkHelper, resources, userDataStore);
  }
}
