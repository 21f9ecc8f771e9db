/*
 * Builds StripeViewModel instances for Dagger from four providers. create is the only way to make
 * the factory, because the constructor is private. get asks each provider for a value and passes
 * all four to newInstance, which calls the constructor directly. The factory keeps the providers
 * rather than their values, so each get call resolves them again.
 */
package com.briroza.share.app.viewModels;

import android.content.Context;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StripeViewModel_Factory implements Factory<StripeViewModel> {
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Context> contextProvider;

  private StripeViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Context> contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StripeViewModel get() {
    // Java evaluates arguments left to right, so the providers run in the order dispatcher,
    // repository, network helper, context. Two get calls yield two separate view models.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), contextProvider.get());
  }

  public static StripeViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Context> contextProvider) {
    return new StripeViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, contextProvider);
  }

  // Lets callers that already hold the four values build the view model without providers.
  public static StripeViewModel newInstance(DefaultDispatcherProvider dispatcher,
      Repository repository, NetworkHelper networkHelper, Context context) {
    return new StripeViewModel(dispatcher, repository, networkHelper, context);
  }
}
