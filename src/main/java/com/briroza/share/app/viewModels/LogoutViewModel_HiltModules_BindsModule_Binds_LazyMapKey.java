/*
 * Holds the class-name string that stands in for LogoutViewModel's binds map key.
 */
package com.briroza.share.app.viewModels;

public final class LogoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LogoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.LogoutViewModel";
}
