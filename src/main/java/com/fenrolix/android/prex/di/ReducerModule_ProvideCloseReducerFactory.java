/*
 * Provides CloseReducer from ReducerModule.INSTANCE through a stateless factory that simply
 * delegates to the static provider.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.order.domain.close.CloseReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideCloseReducerFactory implements Factory<CloseReducer> {
  @Override
  public CloseReducer get() {
    return provideCloseReducer();
  }

  public static ReducerModule_ProvideCloseReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloseReducer provideCloseReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideCloseReducer());
  }

  /**
   * INSTANCE lives in a holder class, so it is built only when create first touches it, and only
   * once per class loader.
   */
  static final class InstanceHolder {
    static final ReducerModule_ProvideCloseReducerFactory INSTANCE = new ReducerModule_ProvideCloseReducerFactory();

    private InstanceHolder() {}
  }
}
