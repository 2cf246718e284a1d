/*
 * Gives the fully qualified class name used as the LazyClassKey string for BindsModule.binds,
 * alongside a static field typed as EarnViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.earn;

public final class EarnViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EarnViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.earn.EarnViewModel";
}
