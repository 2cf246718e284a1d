/*
 * Records the class name that keys the KeyModule map entry; the static field keeps that view model
 * type referenced.
 */
package com.fenrolix.android.prex.presentations.ui.addposition;

public final class AddPositionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.addposition.AddPositionViewModel";

  static AddPositionViewModel keepFieldType;
}
