package com.fenrolix.android.prex.presentations.ui.auth.oauth;

/**
 * Keeps the name of the lazy class key as a string.
 */
public final class OAuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The string name of the @LazyClassKey for OAuthViewModel.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.auth.oauth.OAuthViewModel";

  /**
   * Referenced as a field type so that the keyed class is kept.
   */
  static OAuthViewModel keepFieldType;
}
