/*
 * Creates ForgotPasswordViewModel objects from five providers. create() wraps them, get() pulls
 * one value from each in constructor order and hands them to newInstance(), and newInstance()
 * calls the constructor. Unlike the six-argument factories beside it, this one takes no extra
 * helper beyond the user data store.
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
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  // Held as providers so resolution waits until get(); the dispatcher is the first constructor
  // argument.
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  // Private; instances come from create().
  private ForgotPasswordViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourcesProvider = resourcesProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Each call builds a new view model; any exception from a provider passes straight to the
    // caller.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), resourcesProvider.get(), userDataStoreProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider) {
    return new ForgotPasswordViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, resourcesProvider, userDataStoreProvider);
  }

  // Static path for callers holding the five objects; order must stay dispatcher, repository,
  // network helper, resources, user data store.
  public static ForgotPasswordViewModel newInstance(DefaultDispatcherProvider dispatcherProvider,
      Repository repository, NetworkHelper networkHelper, Resources resources,
      UserDataStore userDataStore) {
    return new ForgotPasswordViewModel(dispatcherProvider, repository, networkHelper, resources, userDataStore);
  }
}
