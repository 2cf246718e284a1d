/*
 * Names, as a string, the view model class that keys KeyModule's entry. keepFieldType refers to
 * that class by type.
 */
package com.fenrolix.android.prex.presentations.ui.my.positionMode;

public final class PositionModeSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.my.positionMode.PositionModeSettingViewModel";

  static PositionModeSettingViewModel keepFieldType;
}
