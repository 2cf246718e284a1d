/*
 * Holds the lazy class key name for the BindsModule map entry, which is the fully qualified class
 * name of the verification view model.
 */
package com.fenrolix.android.prex.presentations.ui.passkey.verification;

public final class PassKeyVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PassKeyVerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.passkey.verification.PassKeyVerificationViewModel";
}
