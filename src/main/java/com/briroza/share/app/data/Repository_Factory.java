/*
 * Builds Repository objects for the Dagger graph. create stores providers for the API interface
 * and the Android Context. Each get call pulls one value from each provider and passes both to
 * newInstance, which calls the Repository constructor.
 */
package com.briroza.share.app.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<APiInterface> apiInterfaceProvider;

  private final Provider<Context> contextProvider;

  private Repository_Factory(Provider<APiInterface> apiInterfaceProvider,
      Provider<Context> contextProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Repository get() {
    // Every call builds a new Repository, because newInstance always uses the constructor. Any
    // reuse depends on how the caller wraps this factory.
    return newInstance(apiInterfaceProvider.get(), contextProvider.get());
  }

  public static Repository_Factory create(Provider<APiInterface> apiInterfaceProvider,
      Provider<Context> contextProvider) {
    return new Repository_Factory(apiInterfaceProvider, contextProvider);
  }

  public static Repository newInstance(APiInterface apiInterface, Context context) {
    return new Repository(apiInterface, context);
  }
}
