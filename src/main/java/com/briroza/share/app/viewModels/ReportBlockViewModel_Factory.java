/*
 * Builds ReportBlockViewModel instances from six providers: dispatcher, repository, network
 * helper, Resources, UserDataStore and SavedStateHandle. create stores the providers. Each get
 * fetches all six values in constructor order and hands them to newInstance, which calls the
 * ViewModel constructor. Because the SavedStateHandle is also fetched per get call, every new
 * ViewModel receives whatever handle its binding supplies at creation time.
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

/**
 * Each get call yields a distinct ReportBlockViewModel. Any sharing among instances comes only
 * from how their dependencies are bound.
 */
public final class ReportBlockViewModel_Factory implements Factory<ReportBlockViewModel> {
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * The SavedStateHandle is drawn from the provider and not stored as a value. A factory object
   * therefore never pins one handle to later ViewModels.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private. create is the only way in, and it takes all six providers in the
   * same order as the fields.
   */
  private ReportBlockViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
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
  public ReportBlockViewModel get() {
    // The six values are resolved left to right and passed positionally. Reordering either this
    // call or the constructor parameters breaks the match, and same-typed positions would not be
    // caught by the compiler.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), resourcesProvider.get(), userDataStoreProvider.get(), savedStateHandleProvider.get());
  }

  public static ReportBlockViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReportBlockViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, resourcesProvider, userDataStoreProvider, savedStateHandleProvider);
  }

  /**
   * This is a direct constructor call, useful where dependencies are already in hand.
   */
  public static ReportBlockViewModel newInstance(DefaultDispatcherProvider dispatcherProvider,
      Repository repository, NetworkHelper networkHelper, Resources resources,
      UserDataStore userDataStore, SavedStateHandle savedStateHandle) {
    return new ReportBlockViewModel(dispatcherProvider, repository, networkHelper, resources, userDataStore, savedStateHandle);
  }
}
