/*
 * Supplies the KeyModule's Boolean map value through Dagger's Factory interface, always yielding
 * true by calling the module method.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.list;

import dagger.internal.Factory;

public final class PriceAlertListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PriceAlertListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created by the holder class on first access, because the
    // factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PriceAlertListViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final PriceAlertListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceAlertListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
