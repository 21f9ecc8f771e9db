/*
 * Holds the class-name string that stands in for SessionViewModel's key-module map key.
 */
package com.briroza.share.app.viewModels;

public final class SessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SessionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.SessionViewModel";
}
