/*
 * Makes the before-joined KeyModule.provide value available as a Dagger Factory of Boolean. create
 * hands back the one instance stored in InstanceHolder, created on first access to that holder,
 * and get boxes the static provide result.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before;

import dagger.internal.Factory;

public final class FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
