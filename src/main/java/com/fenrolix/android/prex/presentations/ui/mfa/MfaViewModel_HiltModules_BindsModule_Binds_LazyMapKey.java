/*
 * Stores MfaViewModel's fully qualified name as the string key for the BindsModule map entry.
 */
package com.fenrolix.android.prex.presentations.ui.mfa;

public final class MfaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static MfaViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.mfa.MfaViewModel";
}
