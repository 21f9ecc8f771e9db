/*
 * Keeps the class-name string that keys the BindsModule map entry for BlockedUsersViewModel.
 */
package com.briroza.share.app.viewModels;

public final class BlockedUsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BlockedUsersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.BlockedUsersViewModel";
}
