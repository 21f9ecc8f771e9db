/*
 * Turns six dependency providers into ChatViewModel instances. create() stores the providers,
 * get() asks each one for a value in constructor order and passes the results to newInstance(),
 * which calls the ChatViewModel constructor. Because newInstance() is static, code that already
 * holds the six objects can build the view model without going through providers.
 */
package com.briroza.share.app.viewModels;

import android.content.res.Resources;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;
import com.briroza.share.app.utils.UserDataStore;

import app.data.LocationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a fresh ChatViewModel on every get(); it caches nothing, so each call pulls all six
 * dependencies again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  // Providers are stored unresolved, so no dependency is requested until get() runs.
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<LocationUtils> locationHelperProvider;

  // Private, so instances come only from create().
  private ChatViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider,
      Provider<LocationUtils> locationHelperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourcesProvider = resourcesProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public ChatViewModel get() {
    // Each provider is queried once per call, in the order the constructor expects; if one throws,
    // the exception propagates and no view model is built.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), resourcesProvider.get(), userDataStoreProvider.get(), locationHelperProvider.get());
  }

  // Takes the six providers in the same order as the constructor and wraps them without calling
  // any of them.
  public static ChatViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider,
      Provider<LocationUtils> locationHelperProvider) {
    return new ChatViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, resourcesProvider, userDataStoreProvider, locationHelperProvider);
  }

  // Builds directly from objects already in hand; locationHelper fills the constructor's last
  // parameter with the LocationUtils value.
  public static ChatViewModel newInstance(DefaultDispatcherProvider dispatcherProvider,
      Repository repository, NetworkHelper networkHelper, Resources resources,
      UserDataStore userDataStore, LocationUtils locationHelper) {
    return new ChatViewModel(dispatcherProvider, repository, networkHelper, resources, userDataStore, locationHelper);
  }
}
