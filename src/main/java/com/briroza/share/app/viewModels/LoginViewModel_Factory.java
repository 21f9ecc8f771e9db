/*
 * Turns six providers, including one for SavedStateHandle, into LoginViewModel objects. create()
 * keeps the providers, get() resolves each in constructor order and forwards them to
 * newInstance(), and newInstance() calls the constructor. The factory keeps no view model, so each
 * get() yields a new one.
 */
package com.briroza.share.app.viewModels;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  // The sixth constructor argument; its value is taken from this provider anew on each get()
  // rather than stored in the factory.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Private; create() is the only way in.
  private LoginViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourcesProvider = resourcesProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LoginViewModel get() {
    // All six get() calls run before the constructor; if any throws, no LoginViewModel is created.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), resourcesProvider.get(), userDataStoreProvider.get(), savedStateHandleProvider.get());
  }

  // Takes the providers in constructor order and keeps them without calling any.
  public static LoginViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LoginViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, resourcesProvider, userDataStoreProvider, savedStateHandleProvider);
  }

  // Static route for callers that already hold a SavedStateHandle and the other five objects;
  // parameter order mirrors the constructor.
  public static LoginViewModel newInstance(DefaultDispatcherProvider dispatcherProvider,
      Repository repository, NetworkHelper networkHelper, Resources resources,
      UserDataStore userDataStore, SavedStateHandle savedStateHandle) {
    return new LoginViewModel(dispatcherProvider, repository, networkHelper, resources, userDataStore, savedStateHandle);
  }
}
