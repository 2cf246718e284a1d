/*
 * Holds the class name used as the Provide entry's lazy map key, plus a field typed to that class.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.list;

public final class PriceAlertListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PriceAlertListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.priceAlerts.list.PriceAlertListViewModel";
}
