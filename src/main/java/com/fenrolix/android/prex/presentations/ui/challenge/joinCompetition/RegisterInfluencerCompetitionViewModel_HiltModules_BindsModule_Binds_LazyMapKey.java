/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule binding, with
 * keepFieldType declared as the view model type.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition;

public final class RegisterInfluencerCompetitionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegisterInfluencerCompetitionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition.RegisterInfluencerCompetitionViewModel";
}
