/*
 * Produces EditProfileViewModel objects from six providers, one per constructor parameter. The
 * factory holds only providers; get() resolves all six on every call and forwards them to the
 * static newInstance(), which is the one place the constructor is invoked. Callers with the
 * objects already in hand may call newInstance() directly and skip the providers.
 */
package com.briroza.share.app.viewModels;

import android.content.res.Resources;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.dispatcher.DefaultDispatcherProvider;
import com.briroza.share.app.network.NetworkHelper;
import com.briroza.share.app.utils.MultipartUtils;
import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<DefaultDispatcherProvider> dispatcherProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  // Supplies the sixth constructor argument, MultipartUtils; the first five providers cover
  // dispatcher, repository, network helper, resources and user data store.
  private final Provider<MultipartUtils> multipartUtilsProvider;

  // Private; create() is the only way to obtain a factory.
  private EditProfileViewModel_Factory(Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider,
      Provider<MultipartUtils> multipartUtilsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourcesProvider = resourcesProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.multipartUtilsProvider = multipartUtilsProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // No caching: two calls give two distinct view models, each with freshly requested
    // dependencies in constructor order.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), networkHelperProvider.get(), resourcesProvider.get(), userDataStoreProvider.get(), multipartUtilsProvider.get());
  }

  // Stores the providers without invoking them, so building the factory requests no dependency.
  public static EditProfileViewModel_Factory create(
      Provider<DefaultDispatcherProvider> dispatcherProvider,
      Provider<Repository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Resources> resourcesProvider, Provider<UserDataStore> userDataStoreProvider,
      Provider<MultipartUtils> multipartUtilsProvider) {
    return new EditProfileViewModel_Factory(dispatcherProvider, repositoryProvider, networkHelperProvider, resourcesProvider, userDataStoreProvider, multipartUtilsProvider);
  }

  // Bypasses the providers entirely; argument order must mirror the EditProfileViewModel
  // constructor.
  public static EditProfileViewModel newInstance(DefaultDispatcherProvider dispatcherProvider,
      Repository repository, NetworkHelper networkHelper, Resources resources,
      UserDataStore userDataStore, MultipartUtils multipartUtils) {
    return new EditProfileViewModel(dispatcherProvider, repository, networkHelper, resources, userDataStore, multipartUtils);
  }
}
