/*
 * Builds ChangePassViewModel from five dependencies: a DefaultDispatcherProvider, a Repository, a
 * NetworkHelper, a UserDataStore and Android Resources. create stores one provider for each
 * dependency but resolves none of them. Each get call resolves all five in that order and passes
 * them to newInstance, which calls the constructor, so every call returns a new view model.
 */
package com.briroza.share.app.viewModels;

import android.content.res.Resources;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;
import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePassViewModel_Factory implements Factory<ChangePassViewModel> {
  /**
   * The dispatcher comes first here. In the other view model factories shown, the repository
   * leads.
   */
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<Resources> resourcesProvider;

  private ChangePassViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<UserDataStore> userDataStoreProvider, Provider<Resources> resourcesProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ChangePassViewModel get() {
    // The order here must match the parameters of newInstance, with the dispatcher first and
    // resources last. All five types differ, so swapping two arguments fails to compile instead of
    // passing the wrong object.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), userDataStoreProvider.get(), resourcesProvider.get());
  }

  public static ChangePassViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<UserDataStore> userDataStoreProvider, Provider<Resources> resourcesProvider) {
    return new ChangePassViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, userDataStoreProvider, resourcesProvider);
  }

  /**
   * Can be used without providers when all five objects are already at hand.
   */
  public static ChangePassViewModel newInstance(DefaultDispatcherProvider dispatcher,
      Repository repository, NetworkHelper networkHelper, UserDataStore userDataStore,
      Resources resources) {
    return new ChangePassViewModel(dispatcher, repository, networkHelper, userDataStore, resources);
  }
}
