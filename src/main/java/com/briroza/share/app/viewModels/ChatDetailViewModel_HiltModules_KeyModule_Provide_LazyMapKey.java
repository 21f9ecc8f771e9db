package com.briroza.share.app.viewModels;

// Keeps the class name used as the lazy map key
@SuppressWarnings("unused")
public final class ChatDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChatDetailViewModel keepFieldType;

  /**
   * Must equal ChatDetailViewModel's fully qualified name; renaming or moving the class breaks
   * this key.
   */
  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.ChatDetailViewModel";
}
