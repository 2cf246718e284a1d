package com.fenrolix.android.prex.presentations.ui.auth.signIn;

/**
 * Keeps the name of the lazy class key as a string.
 */
public final class SignInPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The string name of the @LazyClassKey for SignInPageViewModel.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.auth.signIn.SignInPageViewModel";

  /**
   * Referenced as a field type so that the keyed class is kept.
   */
  static SignInPageViewModel keepFieldType;
}
