/*
 * Stores the add-recurring view model's qualified class name as the binds entry's string key.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add;

public final class AddRecurringViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.recurring.add.AddRecurringViewModel";

  static AddRecurringViewModel keepFieldType;
}
