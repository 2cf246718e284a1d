package com.fenrolix.android.prex.presentations.ui.tradeHome;

public final class TradeHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds a reference to the key type; never assigned.
   */
  static TradeHomeViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of TradeHomeViewModel, or the lazy key no longer matches.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.tradeHome.TradeHomeViewModel";
}
