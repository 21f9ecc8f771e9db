/*
 * Keeps the class-name string that keys the BindsModule map entry for ChatDetailViewModel.
 */
package com.briroza.share.app.viewModels;

public final class ChatDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChatDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.ChatDetailViewModel";
}
