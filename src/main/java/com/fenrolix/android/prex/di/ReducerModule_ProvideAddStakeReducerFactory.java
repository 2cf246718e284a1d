/*
 * Exposes ReducerModule's AddStakeReducer as a Dagger Factory; get and the static
 * provideAddStakeReducer go through the same null-checked call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.addStake.AddStakeReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideAddStakeReducerFactory implements Factory<AddStakeReducer> {
  @Override
  public AddStakeReducer get() {
    return provideAddStakeReducer();
  }

  /**
   * Needs no arguments because the module is reached through its static INSTANCE; the result is
   * the lazily built object held in InstanceHolder.
   */
  public static ReducerModule_ProvideAddStakeReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddStakeReducer provideAddStakeReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideAddStakeReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideAddStakeReducerFactory INSTANCE = new ReducerModule_ProvideAddStakeReducerFactory();

    private InstanceHolder() {}
  }
}
