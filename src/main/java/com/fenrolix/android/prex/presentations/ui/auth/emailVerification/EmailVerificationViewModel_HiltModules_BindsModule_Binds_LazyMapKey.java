/*
 * Holds the class-key name for the BindsModule map entry, equal to the fully qualified name of
 * EmailVerificationViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailVerification;

public final class EmailVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EmailVerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.auth.emailVerification.EmailVerificationViewModel";
}
