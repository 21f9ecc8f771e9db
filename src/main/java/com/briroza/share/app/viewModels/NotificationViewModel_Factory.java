/*
 * Builds NotificationViewModel instances from three providers. get resolves each provider and
 * forwards the values to the static newInstance, which calls the constructor directly. Unlike the
 * logout and profile factories, this constructor takes the repository first and the dispatcher
 * last.
 */
package com.briroza.share.app.viewModels;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger hands over all three providers once, through create. They are read only inside get.
 */
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private NotificationViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<DefaultDispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The argument order is repository, network helper, dispatcher. Swapping the first and last
    // would fail to compile, because the types differ.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get(), dispatcherProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<DefaultDispatcherProvider> dispatcherProvider) {
    return new NotificationViewModel_Factory(repositoryProvider, networkHelperProvider, dispatcherProvider);
  }

  /**
   * This is usable without Dagger when the caller already has concrete dependencies.
   */
  public static NotificationViewModel newInstance(Repository repository, NetworkHelper networkHelper,
      DefaultDispatcherProvider dispatcher) {
    return new NotificationViewModel(repository, networkHelper, dispatcher);
  }
}
