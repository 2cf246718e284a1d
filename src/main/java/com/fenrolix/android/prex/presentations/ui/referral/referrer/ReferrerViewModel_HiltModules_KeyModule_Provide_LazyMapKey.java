/*
 * Carries the class name string used as the lazy map key for the KeyModule entry, plus a field
 * typed as ReferrerViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referrer;

public final class ReferrerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.referral.referrer.ReferrerViewModel";

  static ReferrerViewModel keepFieldType;
}
