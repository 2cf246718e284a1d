/*
 * Holds the class-name string for the LazyClassKey on KeyModule.provide, matching the BindsModule
 * key, plus a static field typed as ConversionViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.conversion;

public final class ConversionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConversionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.conversion.ConversionViewModel";
}
