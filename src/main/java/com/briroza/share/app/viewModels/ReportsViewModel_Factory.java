/*
 * Builds ReportsViewModel instances from three providers. get resolves the repository, network
 * helper and dispatcher, then passes them to the static newInstance, which calls the constructor.
 * The argument order matches the notification factory rather than the logout one.
 */
package com.briroza.share.app.viewModels;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Every get returns a fresh ReportsViewModel. The providers are reused across calls.
 */
public final class ReportsViewModel_Factory implements Factory<ReportsViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private ReportsViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<DefaultDispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ReportsViewModel get() {
    // The order is repository, network helper, dispatcher, as the ReportsViewModel constructor
    // requires.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get(), dispatcherProvider.get());
  }

  public static ReportsViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<DefaultDispatcherProvider> dispatcherProvider) {
    return new ReportsViewModel_Factory(repositoryProvider, networkHelperProvider, dispatcherProvider);
  }

  /**
   * This can be called directly when the three dependencies already exist.
   */
  public static ReportsViewModel newInstance(Repository repository, NetworkHelper networkHelper,
      DefaultDispatcherProvider dispatcher) {
    return new ReportsViewModel(repository, networkHelper, dispatcher);
  }
}
