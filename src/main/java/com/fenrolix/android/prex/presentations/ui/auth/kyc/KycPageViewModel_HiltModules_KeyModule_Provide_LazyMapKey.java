package com.fenrolix.android.prex.presentations.ui.auth.kyc;

/**
 * Keeps the name of the lazy class key as a string.
 */
public final class KycPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The string name of the @LazyClassKey for KycPageViewModel.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.auth.kyc.KycPageViewModel";

  /**
   * Referenced as a field type so that the keyed class is kept.
   */
  static KycPageViewModel keepFieldType;
}
