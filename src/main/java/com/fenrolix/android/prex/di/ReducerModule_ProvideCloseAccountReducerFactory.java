/*
 * Exposes the CloseAccountReducer from ReducerModule.INSTANCE to Dagger through a shared,
 * field-free factory.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.auth.closeAccount.CloseAccountReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideCloseAccountReducerFactory implements Factory<CloseAccountReducer> {
  @Override
  public CloseAccountReducer get() {
    return provideCloseAccountReducer();
  }

  public static ReducerModule_ProvideCloseAccountReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloseAccountReducer provideCloseAccountReducer() {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null;
    // nothing is cached, so each call reaches the module.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideCloseAccountReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideCloseAccountReducerFactory INSTANCE = new ReducerModule_ProvideCloseAccountReducerFactory();

    private InstanceHolder() {}
  }
}
