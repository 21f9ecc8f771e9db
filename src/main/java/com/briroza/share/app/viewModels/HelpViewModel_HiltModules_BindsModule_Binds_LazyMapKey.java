package com.briroza.share.app.viewModels;

// Keeps the class name used as the lazy map key
@SuppressWarnings("unused")
public final class HelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HelpViewModel keepFieldType;

  /**
   * Must equal HelpViewModel's fully qualified name; renaming or moving the class breaks this key.
   */
  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.HelpViewModel";
}
