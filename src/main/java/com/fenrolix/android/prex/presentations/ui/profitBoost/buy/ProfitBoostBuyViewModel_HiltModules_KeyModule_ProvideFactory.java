/*
 * Supplies the true value that KeyModule contributes for ProfitBoostBuyViewModel. get() boxes the
 * result of provide(), which only delegates to KeyModule.provide().
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy;

import dagger.internal.Factory;

public final class ProfitBoostBuyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static ProfitBoostBuyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfitBoostBuyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is created only when create() first touches this holder, and class
   * initialization guarantees that happens once.
   */
  static final class InstanceHolder {
    static final ProfitBoostBuyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfitBoostBuyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
