package com.briroza.share.app.viewModels;

// Keeps the class name used as the lazy map key
@SuppressWarnings("unused")
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  /**
   * Must equal LoginViewModel's fully qualified name; renaming or moving the class breaks this
   * key.
   */
  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.LoginViewModel";
}
