/*
 * Supplies the WithdrawalFormReducer from ReducerModule. It is stateless, so the same factory
 * object is returned by every create() call, and each get() goes back to the module method.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.withdrawalV2.form.WithdrawalFormReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideWithdrawalFormReducerFactory implements Factory<WithdrawalFormReducer> {
  @Override
  public final WithdrawalFormReducer get() {
    return provideWithdrawalFormReducer();
  }

  public static ReducerModule_ProvideWithdrawalFormReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WithdrawalFormReducer provideWithdrawalFormReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideWithdrawalFormReducer());
  }

  /**
   * INSTANCE is created only when this class is first touched through create(), so no factory is
   * allocated until one is actually requested.
   */
  static final class InstanceHolder {
    static final ReducerModule_ProvideWithdrawalFormReducerFactory INSTANCE = new ReducerModule_ProvideWithdrawalFormReducerFactory();

    private InstanceHolder() {}
  }
}
