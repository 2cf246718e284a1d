/*
 * Stores GoogleSSOSignUpViewModel's fully qualified class name as the string key for BindsModule's
 * lazy class-keyed map entry.
 */
package com.fenrolix.android.prex.presentations.ui.auth.sso;

public final class GoogleSSOSignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GoogleSSOSignUpViewModel keepFieldType;
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.auth.sso.GoogleSSOSignUpViewModel";
}
