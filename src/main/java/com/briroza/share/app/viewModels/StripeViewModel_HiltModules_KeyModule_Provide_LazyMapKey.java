/*
 * Records StripeViewModel's fully qualified name, the string key for KeyModule's lazy map entry.
 */
package com.briroza.share.app.viewModels;

public final class StripeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.StripeViewModel";

  static StripeViewModel keepFieldType;
}
