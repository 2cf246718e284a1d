/*
 * Supplies an AverageCostDataSource by passing a PrexRestApi from its provider to
 * DataSourceModule.INSTANCE.provideAverageCostDataSource. The module is reached through its static
 * INSTANCE, so the factory holds only the provider. Each get() resolves the API and calls the
 * module anew, and a null result from the module raises a NullPointerException instead of being
 * returned.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.AverageCostDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideAverageCostDataSourceFactory implements Factory<AverageCostDataSource> {
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideAverageCostDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public AverageCostDataSource get() {
    return provideAverageCostDataSource(prexRestApiProvider.get());
  }

  public static DataSourceModule_ProvideAverageCostDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider; the overload below takes
    // Dagger's internal Provider directly.
    return new DataSourceModule_ProvideAverageCostDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideAverageCostDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideAverageCostDataSourceFactory(prexRestApiProvider);
  }

  public static AverageCostDataSource provideAverageCostDataSource(PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideAverageCostDataSource(prexRestApi));
  }
}
