/*
 * Records SignupViewModel's fully qualified name, the string key for BindsModule's lazy map entry.
 */
package com.briroza.share.app.viewModels;

public final class SignupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.SignupViewModel";

  static SignupViewModel keepFieldType;
}
