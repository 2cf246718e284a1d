/*
 * Records, as a string, the class name that keys HistoryListViewModel in Dagger's lazy class-keyed
 * map.
 */
package com.fenrolix.android.prex.presentations.ui.historyList;

public final class HistoryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HistoryListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.historyList.HistoryListViewModel";
}
