/*
 * Holds the class-name string that keys KeyModule's lazy map entry, plus an unassigned field of
 * the view-model type.
 */
package com.fenrolix.android.prex.presentations.ui.nps;

public final class UserNpsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.nps.UserNpsViewModel";

  static UserNpsViewModel keepFieldType;
}
