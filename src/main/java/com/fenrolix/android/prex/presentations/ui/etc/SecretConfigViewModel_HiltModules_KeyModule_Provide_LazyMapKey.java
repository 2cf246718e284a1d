/*
 * Pairs KeyModule's key-name string with a never-assigned field whose type keeps the view model
 * class referenced.
 */
package com.fenrolix.android.prex.presentations.ui.etc;

public final class SecretConfigViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SecretConfigViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel";
}
