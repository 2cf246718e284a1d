/*
 * Bridges the AllSelectionsReducer from ReducerModule.INSTANCE into Dagger through a field-free
 * factory that create hands out as one shared object.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.trade.domain.allSelections.AllSelectionsReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideAllSelectionsReducerFactory implements Factory<AllSelectionsReducer> {
  @Override
  public AllSelectionsReducer get() {
    return provideAllSelectionsReducer();
  }

  public static ReducerModule_ProvideAllSelectionsReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllSelectionsReducer provideAllSelectionsReducer() {
    // Nothing is cached, so each call reaches the module again; a null result raises a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideAllSelectionsReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideAllSelectionsReducerFactory INSTANCE = new ReducerModule_ProvideAllSelectionsReducerFactory();

    private InstanceHolder() {}
  }
}
