/*
 * Keeps the view model's qualified class name as the string key for the KeyModule map entry.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy;

public final class ProfitBoostBuyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.profitBoost.buy.ProfitBoostBuyViewModel";

  static ProfitBoostBuyViewModel keepFieldType;
}
