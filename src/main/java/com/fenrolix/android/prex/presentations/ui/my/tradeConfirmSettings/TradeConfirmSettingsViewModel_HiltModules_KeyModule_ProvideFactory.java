/*
 * Exposes KeyModule's Boolean marker as a Dagger Factory. Both get and the static provide forward
 * to KeyModule.provide, so every call yields true.
 */
package com.fenrolix.android.prex.presentations.ui.my.tradeConfirmSettings;

import dagger.internal.Factory;

public final class TradeConfirmSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static TradeConfirmSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradeConfirmSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Keeping the instance in a nested holder class creates the shared, stateless factory on the
   * first create call, under the JVM's class-initialization guarantees.
   */
  static final class InstanceHolder {
    static final TradeConfirmSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeConfirmSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
