/*
 * Exposes KeyModule's constant true as a Factory<Boolean> through one shared instance. get boxes
 * the primitive result of provide, which delegates to KeyModule.provide.
 */
package com.fenrolix.android.prex.presentations.ui.account;

import dagger.internal.Factory;

public final class AccountPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates the single factory on first use of create, relying on lazy, thread-safe
   * class initialization.
   */
  static final class InstanceHolder {
    static final AccountPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountPageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
