/*
 * Supplies the boolean map entry for DepositViewModel by delegating to KeyModule.provide, which
 * always returns true, so get() always returns true.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit;

import dagger.internal.Factory;

public final class DepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static DepositViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DepositViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and only once, at the first create() call, so
   * every create() returns the same factory.
   */
  static final class InstanceHolder {
    static final DepositViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
