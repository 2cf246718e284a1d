/*
 * Records the class name that keys the KeyModule map entry for AllSelectionsViewModel; the static
 * field keeps that type referenced.
 */
package com.fenrolix.android.prex.presentations.ui.allSelections;

public final class AllSelectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.allSelections.AllSelectionsViewModel";

  static AllSelectionsViewModel keepFieldType;
}
