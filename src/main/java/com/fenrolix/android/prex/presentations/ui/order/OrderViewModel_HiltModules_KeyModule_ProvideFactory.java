/*
 * Dagger factory for KeyModule's boolean map entry: get() and the static provide() both delegate
 * to KeyModule.provide(), which returns true. The factory has no state, so one shared instance
 * serves all callers. That instance is created by class initialization of InstanceHolder on the
 * first create().
 */
package com.fenrolix.android.prex.presentations.ui.order;

import dagger.internal.Factory;

public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static OrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final OrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
