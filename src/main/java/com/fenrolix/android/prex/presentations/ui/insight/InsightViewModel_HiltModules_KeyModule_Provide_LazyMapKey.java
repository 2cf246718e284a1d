/*
 * Records, as a string, the class name that keys InsightViewModel for the KeyModule map entry.
 */
package com.fenrolix.android.prex.presentations.ui.insight;

public final class InsightViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InsightViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.insight.InsightViewModel";
}
