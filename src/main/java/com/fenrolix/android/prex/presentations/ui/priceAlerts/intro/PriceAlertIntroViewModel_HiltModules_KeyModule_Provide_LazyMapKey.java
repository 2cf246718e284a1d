/*
 * Holds the lazy class key name for the KeyModule map entry, which is the fully qualified class
 * name of the price alert intro view model.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.intro;

public final class PriceAlertIntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PriceAlertIntroViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.priceAlerts.intro.PriceAlertIntroViewModel";
}
