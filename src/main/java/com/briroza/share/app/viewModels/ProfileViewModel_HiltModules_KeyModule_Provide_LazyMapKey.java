package com.briroza.share.app.viewModels;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileViewModel keepFieldType;

  /**
   * Must stay equal to ProfileViewModel's fully qualified name, or the lookup fails.
   */
  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.ProfileViewModel";
}
