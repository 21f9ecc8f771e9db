/*
 * Builds MultipartUtils by passing the Context from the stored provider to its constructor, so
 * each get call produces a new object.
 */
package com.briroza.share.app.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultipartUtils_Factory implements Factory<MultipartUtils> {
  private final Provider<Context> contextProvider;

  private MultipartUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MultipartUtils get() {
    return newInstance(contextProvider.get());
  }

  public static MultipartUtils_Factory create(Provider<Context> contextProvider) {
    return new MultipartUtils_Factory(contextProvider);
  }

  /**
   * Takes a Context that is already resolved, for callers that bypass the provider.
   */
  public static MultipartUtils newInstance(Context context) {
    return new MultipartUtils(context);
  }
}
