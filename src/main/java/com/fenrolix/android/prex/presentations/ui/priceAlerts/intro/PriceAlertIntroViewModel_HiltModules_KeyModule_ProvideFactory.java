/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance
 * from InstanceHolder, and get forwards to the static provide, which always yields true.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.intro;

import dagger.internal.Factory;

public final class PriceAlertIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static PriceAlertIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return PriceAlertIntroViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PriceAlertIntroViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the single instance
   * is built lazily and exactly once.
   */
  static final class InstanceHolder {
    static final PriceAlertIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceAlertIntroViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
