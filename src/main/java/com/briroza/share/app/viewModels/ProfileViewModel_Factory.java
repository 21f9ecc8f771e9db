/*
 * Builds ProfileViewModel instances from five providers, including Android Resources and
 * UserDataStore. create captures the providers once. Each get call reads every provider at that
 * moment and passes the results to newInstance, which invokes the constructor. The static
 * newInstance also lets code with concrete dependencies build the ViewModel without going through
 * providers.
 */
package com.briroza.share.app.viewModels;

import android.content.res.Resources;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;
import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * One factory object can produce any number of ProfileViewModels. Each get returns a new
 * ViewModel.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * The Android Resources object is passed to the ViewModel as-is. This factory only forwards it.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * The constructor is private, so construction always goes through create with all five
   * providers.
   */
  private ProfileViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourcesProvider = resourcesProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Arguments must follow the constructor order: dispatcher, repository, network helper,
    // resources, user data store. Any provider that fails in its own get stops construction.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), resourcesProvider.get(), userDataStoreProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider) {
    return new ProfileViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, resourcesProvider, userDataStoreProvider);
  }

  /**
   * The parameters mirror the ProfileViewModel constructor one to one. Changing that constructor
   * requires matching changes here, in get and in create.
   */
  public static ProfileViewModel newInstance(DefaultDispatcherProvider dispatcherProvider,
      Repository repository, NetworkHelper networkHelper, Resources resources,
      UserDataStore userDataStore) {
    return new ProfileViewModel(dispatcherProvider, repository, networkHelper, resources, userDataStore);
  }
}
