/*
 * Holds SignUpViewModel's fully qualified class name as the string key for KeyModule's lazy
 * class-keyed entry.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signup;

public final class SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignUpViewModel keepFieldType;
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.auth.signup.SignUpViewModel";
}
