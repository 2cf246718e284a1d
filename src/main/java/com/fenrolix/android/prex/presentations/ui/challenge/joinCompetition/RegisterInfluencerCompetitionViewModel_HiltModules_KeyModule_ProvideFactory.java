/*
 * Supplies the KeyModule boolean entry through Dagger's Factory interface: get boxes the result of
 * provide, which delegates to KeyModule.provide. The factory holds no state, so create always
 * returns the single instance in InstanceHolder. The JVM builds that instance when InstanceHolder
 * is first initialized.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterInfluencerCompetitionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegisterInfluencerCompetitionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterInfluencerCompetitionViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final RegisterInfluencerCompetitionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterInfluencerCompetitionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
