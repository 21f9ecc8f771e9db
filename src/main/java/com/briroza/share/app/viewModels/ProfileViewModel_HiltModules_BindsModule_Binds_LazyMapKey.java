package com.briroza.share.app.viewModels;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileViewModel keepFieldType;

  /**
   * Must equal ProfileViewModel's fully qualified name, or the lookup misses.
   */
  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.ProfileViewModel";
}
