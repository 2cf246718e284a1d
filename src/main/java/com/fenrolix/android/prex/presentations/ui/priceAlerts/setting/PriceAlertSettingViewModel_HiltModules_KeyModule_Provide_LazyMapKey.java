/*
 * Holds the class name used as the Provide entry's lazy map key, plus a field typed to that class.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.setting;

public final class PriceAlertSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PriceAlertSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.priceAlerts.setting.PriceAlertSettingViewModel";
}
