/*
 * Keeps the class-name string that keys the KeyModule map entry for BlockedUsersViewModel.
 */
package com.briroza.share.app.viewModels;

public final class BlockedUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BlockedUsersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.BlockedUsersViewModel";
}
