package com.fenrolix.android.prex.presentations.ui.tpsl.ratio;

public final class TpSlRatioViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds a reference to the key type; never assigned.
   */
  static TpSlRatioViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of TpSlRatioViewModel, or the lazy key no longer matches.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.tpsl.ratio.TpSlRatioViewModel";
}
