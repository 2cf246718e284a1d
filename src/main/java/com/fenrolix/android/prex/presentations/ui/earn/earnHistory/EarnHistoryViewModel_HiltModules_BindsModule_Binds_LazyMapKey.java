/*
 * Pairs the key-name string for BindsModule's map entry with a never-assigned field whose type
 * keeps the view model class referenced.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory;

public final class EarnHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EarnHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryViewModel";
}
