/*
 * Supplies DepositReducer from ReducerModule.INSTANCE through a field-free shared factory; get and
 * the static method follow one null-checked path.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.deposit.DepositReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideDepositReducerFactory implements Factory<DepositReducer> {
  @Override
  public DepositReducer get() {
    return provideDepositReducer();
  }

  /**
   * Takes no arguments because the module is a static INSTANCE; each call returns the same lazily
   * created factory.
   */
  public static ReducerModule_ProvideDepositReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepositReducer provideDepositReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideDepositReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideDepositReducerFactory INSTANCE = new ReducerModule_ProvideDepositReducerFactory();

    private InstanceHolder() {}
  }
}
