/*
 * Supplies AddRecurringReducer to the dependency graph by delegating to ReducerModule.INSTANCE;
 * the factory holds no state, so the one object create returns can serve every request.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.recurring.add.AddRecurringReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideAddRecurringReducerFactory implements Factory<AddRecurringReducer> {
  @Override
  public AddRecurringReducer get() {
    return provideAddRecurringReducer();
  }

  public static ReducerModule_ProvideAddRecurringReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddRecurringReducer provideAddRecurringReducer() {
    // A null from the module is turned into a NullPointerException here; get adds no caching, so
    // each call asks the module again.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideAddRecurringReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideAddRecurringReducerFactory INSTANCE = new ReducerModule_ProvideAddRecurringReducerFactory();

    private InstanceHolder() {}
  }
}
