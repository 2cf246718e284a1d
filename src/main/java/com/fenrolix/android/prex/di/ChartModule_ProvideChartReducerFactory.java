/*
 * Supplies a ChartReducer from ChartModule.provideChartReducer, which takes no dependencies; get()
 * calls the module each time and throws a NullPointerException if it returns null, and the factory
 * caches nothing.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.chart.domain.ChartReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartModule_ProvideChartReducerFactory implements Factory<ChartReducer> {
  private final ChartModule module;

  public ChartModule_ProvideChartReducerFactory(ChartModule module) {
    this.module = module;
  }

  @Override
  public ChartReducer get() {
    return provideChartReducer(module);
  }

  public static ChartModule_ProvideChartReducerFactory create(ChartModule module) {
    return new ChartModule_ProvideChartReducerFactory(module);
  }

  public static ChartReducer provideChartReducer(ChartModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChartReducer());
  }
}
