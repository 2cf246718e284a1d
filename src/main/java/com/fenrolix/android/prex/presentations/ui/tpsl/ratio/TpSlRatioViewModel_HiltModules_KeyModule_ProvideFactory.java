/*
 * Serves KeyModule's map value as a Dagger Factory. get() and the static provide() both delegate
 * to KeyModule.provide(), and create() hands out one shared instance.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio;

import dagger.internal.Factory;

public final class TpSlRatioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TpSlRatioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TpSlRatioViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder only on first use, so INSTANCE is built when create() is first
   * called.
   */
  static final class InstanceHolder {
    static final TpSlRatioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TpSlRatioViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
