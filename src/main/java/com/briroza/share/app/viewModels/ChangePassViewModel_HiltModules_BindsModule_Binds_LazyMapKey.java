/*
 * Keeps the class-name string that keys the BindsModule map entry for ChangePassViewModel.
 */
package com.briroza.share.app.viewModels;

public final class ChangePassViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChangePassViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.ChangePassViewModel";
}
