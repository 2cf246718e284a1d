package com.fenrolix.android.prex.presentations.ui.stake.hedge;

/**
 * Holds the view model's class name used as the lazy map key.
 */
public final class StakeHedgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal the view model's fully qualified class name, since the key is this string.
   */
  public static java.lang.String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.stake.hedge.StakeHedgeViewModel";

  @SuppressWarnings("unused")
  static StakeHedgeViewModel keepFieldType;
}
