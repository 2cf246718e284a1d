/*
 * Yields true for the landing view model's KeyModule entry. get() boxes provide(), and provide()
 * forwards to KeyModule.provide().
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing;

import dagger.internal.Factory;

public final class ProfitBoostLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static ProfitBoostLandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfitBoostLandingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single factory instance is built on first use of create(), and class
   * initialization runs it exactly once.
   */
  static final class InstanceHolder {
    static final ProfitBoostLandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfitBoostLandingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
