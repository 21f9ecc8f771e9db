/*
 * Holds the class-name string that stands in for NotificationViewModel's key-module map key.
 */
package com.briroza.share.app.viewModels;

public final class NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.NotificationViewModel";
}
