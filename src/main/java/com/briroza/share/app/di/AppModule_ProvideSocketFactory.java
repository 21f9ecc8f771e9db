/*
 * Supplies the socket.io Socket binding through AppModule.INSTANCE.provideSocket. On every get
 * call that method receives a UserDataStore and an OkHttpClient, each drawn from its own provider.
 * create only records the providers and resolves neither of them.
 */
package com.briroza.share.app.di;

import com.briroza.share.app.utils.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.socket.client.Socket;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideSocketFactory implements Factory<Socket> {
  private final Provider<UserDataStore> userPreferencesProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private AppModule_ProvideSocketFactory(
      Provider<UserDataStore> userPreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Socket get() {
    // The user store is resolved before the HTTP client. If either provider throws, no socket is
    // built.
    return provideSocket(userPreferencesProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideSocketFactory create(
      Provider<UserDataStore> userPreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideSocketFactory(userPreferencesProvider, okHttpClientProvider);
  }

  public static Socket provideSocket(UserDataStore userPreferences, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null from provideSocket into an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSocket(userPreferences, okHttpClient));
  }
}
