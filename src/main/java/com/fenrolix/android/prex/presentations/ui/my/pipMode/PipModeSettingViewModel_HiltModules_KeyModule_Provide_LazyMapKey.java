/*
 * Names, as a string, the view model class that keys KeyModule's entry. keepFieldType references
 * that class by type.
 */
package com.fenrolix.android.prex.presentations.ui.my.pipMode;

public final class PipModeSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.my.pipMode.PipModeSettingViewModel";

  static PipModeSettingViewModel keepFieldType;
}
