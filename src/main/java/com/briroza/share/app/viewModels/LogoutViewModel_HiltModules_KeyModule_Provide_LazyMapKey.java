/*
 * Holds the class-name string that stands in for LogoutViewModel's key-module map key.
 */
package com.briroza.share.app.viewModels;

public final class LogoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LogoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.LogoutViewModel";
}
