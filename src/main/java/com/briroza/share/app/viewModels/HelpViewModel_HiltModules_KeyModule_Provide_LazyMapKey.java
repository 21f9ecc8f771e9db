package com.briroza.share.app.viewModels;

// Keeps the class name used as the lazy map key
@SuppressWarnings("unused")
public final class HelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HelpViewModel keepFieldType;

  /**
   * Must match the name in the binds key holder, since both entries share one class key.
   */
  public static String lazyClassKeyName = "com.briroza.share.app.viewModels.HelpViewModel";
}
