/*
 * Holds AverageCostViewModel's fully qualified class name as the string key for KeyModule's lazy
 * class-keyed entry.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost;

public final class AverageCostViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AverageCostViewModel keepFieldType;
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.averageCost.AverageCostViewModel";
}
