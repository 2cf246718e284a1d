/*
 * Holds the lazy class key name for the BindsModule map entry, which is the view model's fully
 * qualified class name.
 */
package com.fenrolix.android.prex.presentations.ui.passkey;

public final class PassKeyManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PassKeyManageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.passkey.PassKeyManageViewModel";
}
