/*
 * Holds the class-key name for the KeyModule map entry, equal to the fully qualified name of
 * EmailConfirmationViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation;

public final class EmailConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EmailConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation.EmailConfirmationViewModel";
}
