/*
 * Supplies the APiInterface binding: it asks a Provider for a Retrofit instance and passes it to
 * AppModule.INSTANCE.provideApiService.
 */
package com.briroza.share.app.di;

import com.briroza.share.app.data.APiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideApiServiceFactory implements Factory<APiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  private AppModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APiInterface get() {
    return provideApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static APiInterface provideApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API service
    // fails here instead of later where it is used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiService(retrofit));
  }
}
