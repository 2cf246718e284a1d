/*
 * Serves KeyModule's map value as a Dagger Factory. get() and the static provide() both delegate
 * to KeyModule.provide(), and create() always returns the same instance.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome;

import dagger.internal.Factory;

public final class TradeHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TradeHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradeHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded by the JVM only on first access, so INSTANCE is created when create() is first called.
   */
  static final class InstanceHolder {
    static final TradeHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeHomeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
