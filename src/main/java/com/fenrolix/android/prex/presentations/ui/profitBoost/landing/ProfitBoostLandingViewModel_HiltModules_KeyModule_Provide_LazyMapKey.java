/*
 * Holds the landing view model's qualified class name, used as the string key of the KeyModule map
 * entry.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing;

public final class ProfitBoostLandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.profitBoost.landing.ProfitBoostLandingViewModel";

  static ProfitBoostLandingViewModel keepFieldType;
}
