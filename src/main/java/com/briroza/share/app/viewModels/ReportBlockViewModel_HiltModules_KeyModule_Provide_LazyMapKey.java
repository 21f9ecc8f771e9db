/*
 * Holds the class-name string that stands in for ReportBlockViewModel's key-module map key.
 */
package com.briroza.share.app.viewModels;

public final class ReportBlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportBlockViewModel keepFieldType;

  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.ReportBlockViewModel";
}
