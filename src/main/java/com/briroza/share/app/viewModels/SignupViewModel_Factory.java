/*
 * Builds SignupViewModel instances from five providers: dispatcher, repository, network helper,
 * Android Resources and SavedStateHandle. It takes no UserDataStore, unlike the profile and
 * report-block factories. create stores the providers. Each get resolves all five and passes them
 * to newInstance, which calls the constructor directly. The static newInstance also serves code
 * that already holds concrete dependencies.
 */
package com.briroza.share.app.viewModels;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * One factory object yields a new SignupViewModel on every get. Only dependencies bound as shared
 * are reused.
 */
public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The SavedStateHandle is kept behind a provider, so each created ViewModel gets the handle
   * available when it is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private, so the five providers arrive only through create, in field order.
   */
  private SignupViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourcesProvider = resourcesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SignupViewModel get() {
    // The values are passed by position: dispatcher, repository, network helper, resources,
    // saved-state handle. This must match the SignupViewModel constructor exactly.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), resourcesProvider.get(), savedStateHandleProvider.get());
  }

  public static SignupViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SignupViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, resourcesProvider, savedStateHandleProvider);
  }

  /**
   * This mirrors the SignupViewModel constructor. Any change there must be copied here, in get and
   * in create.
   */
  public static SignupViewModel newInstance(DefaultDispatcherProvider dispatcherProvider,
      Repository repository, NetworkHelper networkHelper, Resources resources,
      SavedStateHandle savedStateHandle) {
    return new SignupViewModel(dispatcherProvider, repository, networkHelper, resources, savedStateHandle);
  }
}
