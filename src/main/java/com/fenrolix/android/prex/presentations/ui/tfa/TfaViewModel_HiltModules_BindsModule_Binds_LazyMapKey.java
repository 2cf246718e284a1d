/*
 * Gives the TFA class name as the lazy key for the binds entry and keeps the type referenced.
 */
package com.fenrolix.android.prex.presentations.ui.tfa;

public final class TfaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.tfa.TfaViewModel";

  static TfaViewModel keepFieldType;
}
