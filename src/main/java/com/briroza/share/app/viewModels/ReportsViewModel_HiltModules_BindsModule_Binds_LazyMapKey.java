/*
 * Holds the class-name string that stands in for ReportsViewModel's binds map key.
 */
package com.briroza.share.app.viewModels;

public final class ReportsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReportsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.ReportsViewModel";
}
