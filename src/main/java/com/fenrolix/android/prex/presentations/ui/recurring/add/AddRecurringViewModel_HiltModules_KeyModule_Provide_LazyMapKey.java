/*
 * Stores the add-recurring view model's qualified class name as the KeyModule entry's string key.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add;

public final class AddRecurringViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.recurring.add.AddRecurringViewModel";

  static AddRecurringViewModel keepFieldType;
}
