/*
 * Records, as a string, the class name that keys PnLHistoryViewModel for the KeyModule map entry.
 */
package com.fenrolix.android.prex.presentations.ui.history;

public final class PnLHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PnLHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.history.PnLHistoryViewModel";
}
