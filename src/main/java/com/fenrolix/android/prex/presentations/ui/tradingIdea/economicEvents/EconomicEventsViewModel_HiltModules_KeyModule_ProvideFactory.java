/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean that always yields true. create returns
 * the single shared instance rather than a new factory.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents;

import dagger.internal.Factory;

public final class EconomicEventsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EconomicEventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EconomicEventsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes this holder on first access, so INSTANCE is created lazily and only once.
   */
  static final class InstanceHolder {
    static final EconomicEventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EconomicEventsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
