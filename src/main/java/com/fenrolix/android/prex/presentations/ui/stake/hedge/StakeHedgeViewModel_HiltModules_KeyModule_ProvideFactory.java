/*
 * Exposes KeyModule.provide as a Factory of Boolean, and get boxes its constant true. The create
 * method returns one shared instance kept in InstanceHolder.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge;

import dagger.internal.Factory;

public final class StakeHedgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StakeHedgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StakeHedgeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once, on first access, so INSTANCE is created lazily and only once.
   */
  static final class InstanceHolder {
    static final StakeHedgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StakeHedgeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
