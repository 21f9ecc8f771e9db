/*
 * Exposes ChatDetailViewModel_HiltModules.KeyModule.provide() as a Factory of Boolean; get() boxes
 * the primitive result, and create() returns one shared instance.
 */
package com.briroza.share.app.viewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder: INSTANCE is built when create() first touches this class, and class
  // initialisation runs only once.
  private static final class InstanceHolder {
    static final ChatDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
