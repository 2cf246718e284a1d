/*
 * Holds the view model's fully qualified class name as the lazy map key for the binds entry, plus
 * a static field typed to that class.
 */
package com.fenrolix.android.prex.presentations.ui.challenge;

public final class ChallengeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChallengeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.challenge.ChallengeViewModel";
}
