/*
 * Holds the view model's fully qualified class name as the string form of the lazy key for the
 * binds map entry.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting;

public final class WithdrawalSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WithdrawalSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.withdrawal.setting.WithdrawalSettingViewModel";
}
