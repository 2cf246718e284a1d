package com.fenrolix.android.prex.presentations.ui.language;

/**
 * Holds the class name used as the lazy map key.
 */
public final class LanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps LanguageViewModel referenced, so the name below still resolves.
   */
  static LanguageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.language.LanguageViewModel";
}
