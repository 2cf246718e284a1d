/*
 * Supplies KeyModule's map entry value through a single shared factory. get and provide both
 * delegate to KeyModule.provide, so every call yields true.
 */
package com.fenrolix.android.prex.presentations.ui.conversion;

import dagger.internal.Factory;

public final class ConversionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance instead of allocating a new one. The factory has no state, so one
   * object serves every caller.
   */
  public static ConversionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, which happens on the first
   * create call.
   */
  static final class InstanceHolder {
    static final ConversionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
