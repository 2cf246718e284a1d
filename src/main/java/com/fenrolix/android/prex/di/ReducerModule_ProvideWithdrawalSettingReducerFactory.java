/*
 * Provides ReducerModule's WithdrawalSettingReducer through Dagger's Factory interface. It has no
 * constructor inputs, so a single factory from the holder serves all callers, and get() forwards
 * to the static provide method.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideWithdrawalSettingReducerFactory implements Factory<WithdrawalSettingReducer> {
  @Override
  public final WithdrawalSettingReducer get() {
    return provideWithdrawalSettingReducer();
  }

  public static ReducerModule_ProvideWithdrawalSettingReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WithdrawalSettingReducer provideWithdrawalSettingReducer() {
    // Throws a NullPointerException if the module returns null, so a missing reducer shows up here
    // rather than at first use.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideWithdrawalSettingReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideWithdrawalSettingReducerFactory INSTANCE = new ReducerModule_ProvideWithdrawalSettingReducerFactory();

    private InstanceHolder() {}
  }
}
