/*
 * Wraps KeyModule's constant true as a Factory<Boolean> with one shared instance. get boxes the
 * primitive result of provide, which forwards to KeyModule.provide.
 */
package com.fenrolix.android.prex.presentations.ui.addStake.result;

import dagger.internal.Factory;

public final class AddStakeResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddStakeResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddStakeResultViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates the single factory when create first reads INSTANCE, relying on lazy,
   * thread-safe class initialization.
   */
  static final class InstanceHolder {
    static final AddStakeResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddStakeResultViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
