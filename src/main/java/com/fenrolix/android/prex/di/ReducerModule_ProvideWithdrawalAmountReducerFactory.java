/*
 * Delivers the WithdrawalAmountReducer created by ReducerModule. The factory carries no
 * dependencies, so one shared instance from the nested holder answers every create() call, and
 * get() re-invokes the module each time.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideWithdrawalAmountReducerFactory implements Factory<WithdrawalAmountReducer> {
  @Override
  public final WithdrawalAmountReducer get() {
    return provideWithdrawalAmountReducer();
  }

  public static ReducerModule_ProvideWithdrawalAmountReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WithdrawalAmountReducer provideWithdrawalAmountReducer() {
    // The static form lets code obtain the reducer without a factory. A null result from the
    // module throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideWithdrawalAmountReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideWithdrawalAmountReducerFactory INSTANCE = new ReducerModule_ProvideWithdrawalAmountReducerFactory();

    private InstanceHolder() {}
  }
}
