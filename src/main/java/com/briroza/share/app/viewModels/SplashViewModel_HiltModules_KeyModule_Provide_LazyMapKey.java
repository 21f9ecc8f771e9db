/*
 * Records SplashViewModel's fully qualified name, the string key for KeyModule's lazy map entry.
 */
package com.briroza.share.app.viewModels;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.SplashViewModel";

  static SplashViewModel keepFieldType;
}
