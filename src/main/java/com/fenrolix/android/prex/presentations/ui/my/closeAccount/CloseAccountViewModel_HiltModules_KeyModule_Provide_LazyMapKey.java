/*
 * Stores CloseAccountViewModel's fully qualified name as the string key that KeyModule's map entry
 * uses.
 */
package com.fenrolix.android.prex.presentations.ui.my.closeAccount;

public final class CloseAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static CloseAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.my.closeAccount.CloseAccountViewModel";
}
