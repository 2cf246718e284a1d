package com.fenrolix.android.prex.presentations.ui.socialReferral;

/**
 * Holds the view model's class name used as the lazy map key.
 */
public final class SocialReferralViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal the view model's fully qualified class name, since the key is this string.
   */
  public static java.lang.String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.socialReferral.SocialReferralViewModel";

  @SuppressWarnings("unused")
  static SocialReferralViewModel keepFieldType;
}
