/*
 * Hands out the ConversionReducer produced by ReducerModule.INSTANCE through a shared factory
 * whose get delegates to provideConversionReducer.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.conversion.ConversionReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideConversionReducerFactory implements Factory<ConversionReducer> {
  @Override
  public ConversionReducer get() {
    return provideConversionReducer();
  }

  public static ReducerModule_ProvideConversionReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversionReducer provideConversionReducer() {
    // A null return from the module becomes a NullPointerException, so the reducer that reaches
    // the graph is never null.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideConversionReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideConversionReducerFactory INSTANCE = new ReducerModule_ProvideConversionReducerFactory();

    private InstanceHolder() {}
  }
}
