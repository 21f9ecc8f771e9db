/*
 * Holds the class-name string that stands in for ReportBlockViewModel's binds map key.
 */
package com.briroza.share.app.viewModels;

public final class ReportBlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReportBlockViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.ReportBlockViewModel";
}
