/*
 * Keeps the class-name string that keys the KeyModule map entry for ChangePassViewModel.
 */
package com.briroza.share.app.viewModels;

public final class ChangePassViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChangePassViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.ChangePassViewModel";
}
