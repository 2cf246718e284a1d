/*
 * Returns KeyModule's constant true as a Factory<Boolean> through one shared instance. get boxes
 * the primitive value that provide obtains from KeyModule.provide.
 */
package com.fenrolix.android.prex.presentations.ui.addStake;

import dagger.internal.Factory;

public final class AddStakeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddStakeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddStakeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates the single factory on the first create call, relying on lazy class
   * initialization.
   */
  static final class InstanceHolder {
    static final AddStakeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddStakeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
