/*
 * Builds ChatDetailViewModel from a Repository, a NetworkHelper, Resources, a SavedStateHandle and
 * a socket.io Socket. create only records the five providers. Each get resolves them in parameter
 * order and passes them to newInstance, which calls the constructor, so every get returns a
 * separate view model.
 */
package com.briroza.share.app.viewModels;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.briroza.share.app.data.Repository;
import com.briroza.share.app.network.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.socket.client.Socket;

public final class ChatDetailViewModel_Factory implements Factory<ChatDetailViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * This provider is read on every get, so each view model receives whatever handle the provider
   * returns when that view model is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The Socket is resolved last, after the other four providers have already been queried.
   */
  private final Provider<Socket> socketProvider;

  private ChatDetailViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider, Provider<Resources> resourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Socket> socketProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourcesProvider = resourcesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.socketProvider = socketProvider;
  }

  @Override
  public ChatDetailViewModel get() {
    return newInstance(repositoryProvider.get(), networkHelperProvider.get(), resourcesProvider.get(), savedStateHandleProvider.get(), socketProvider.get());
  }

  public static ChatDetailViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider, Provider<Resources> resourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Socket> socketProvider) {
    return new ChatDetailViewModel_Factory(repositoryProvider, networkHelperProvider, resourcesProvider, savedStateHandleProvider, socketProvider);
  }

  /**
   * Builds the view model directly, for callers that already hold all five dependencies.
   */
  public static ChatDetailViewModel newInstance(Repository repository, NetworkHelper networkHelper,
      Resources resources, SavedStateHandle savedStateHandle, Socket socket) {
    return new ChatDetailViewModel(repository, networkHelper, resources, savedStateHandle, socket);
  }
}
