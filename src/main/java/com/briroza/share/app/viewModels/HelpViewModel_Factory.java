/*
 * Builds HelpViewModel from four providers: dispatcher, repository, network helper and resources,
 * with no user data store. get() resolves all four on each call and passes them to newInstance(),
 * the only caller of the constructor.
 */
package com.briroza.share.app.viewModels;

import android.content.res.Resources;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  // Stored unresolved; nothing is requested from these providers until get().
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Resources> resourcesProvider;

  private HelpViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HelpViewModel get() {
    // Creates a new HelpViewModel per call; the provider values are not cached between calls.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), resourcesProvider.get());
  }

  // Wraps the providers as given, in constructor order, without calling them.
  public static HelpViewModel_Factory create(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider) {
    return new HelpViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, resourcesProvider);
  }

  // Lets callers that already own the four objects skip the providers.
  public static HelpViewModel newInstance(DefaultDispatcherProvider dispatcherProvider,
      Repository repository, NetworkHelper networkHelper, Resources resources) {
    return new HelpViewModel(dispatcherProvider, repository, networkHelper, resources);
  }
}
