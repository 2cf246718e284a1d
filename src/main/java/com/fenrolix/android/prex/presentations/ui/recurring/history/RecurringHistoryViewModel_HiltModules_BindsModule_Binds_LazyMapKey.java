/*
 * Holds the class name that serves as the string map key for BindsModule.binds, matching its
 * @LazyClassKey.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history;

public final class RecurringHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.recurring.history.RecurringHistoryViewModel";

  static RecurringHistoryViewModel keepFieldType;
}
