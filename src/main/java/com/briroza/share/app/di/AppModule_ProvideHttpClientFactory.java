/*
 * Supplies the OkHttpClient binding. Each get call takes an AuthInterceptor from the stored
 * provider and passes it to AppModule.INSTANCE.provideHttpClient, and the result is null-checked
 * before it is returned.
 */
package com.briroza.share.app.di;

import com.briroza.share.app.network.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private AppModule_ProvideHttpClientFactory(Provider<AuthInterceptor> authInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Whether callers get a new client on each call depends on the module method and on how the
    // caller scopes this factory.
    return provideHttpClient(authInterceptorProvider.get());
  }

  public static AppModule_ProvideHttpClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new AppModule_ProvideHttpClientFactory(authInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpClient(authInterceptor));
  }
}
