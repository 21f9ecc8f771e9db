/*
 * Holds the class-name string that stands in for NotificationViewModel's binds map key.
 */
package com.briroza.share.app.viewModels;

public final class NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.NotificationViewModel";
}
