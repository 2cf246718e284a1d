/*
 * Exposes KeyModule's Boolean entry as a Factory. get delegates to provide, which calls
 * KeyModule.provide, so every call returns true. create hands out one shared instance held in
 * InstanceHolder.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting;

import dagger.internal.Factory;

public final class WithdrawalSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WithdrawalSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WithdrawalSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is initialized once, when create first touches InstanceHolder.
   */
  static final class InstanceHolder {
    static final WithdrawalSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawalSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
