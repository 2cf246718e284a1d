/*
 * Builds RedDotDataSource instances for a Dagger graph by taking a PrexRestApi from its stored
 * provider and handing it to DataSourceModule, then checking the result for null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.RedDotDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideRedDotDataSourceFactory implements Factory<RedDotDataSource> {
  /**
   * Resolved again on every get(); the factory keeps neither the PrexRestApi nor any data source
   * it has built.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideRedDotDataSourceFactory(Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public RedDotDataSource get() {
    return provideRedDotDataSource(prexRestApiProvider.get());
  }

  public static DataSourceModule_ProvideRedDotDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    // Wraps a javax.inject provider so that both create overloads end up with the same
    // dagger.internal.Provider field.
    return new DataSourceModule_ProvideRedDotDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideRedDotDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideRedDotDataSourceFactory(prexRestApiProvider);
  }

  public static RedDotDataSource provideRedDotDataSource(PrexRestApi prexRestApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideRedDotDataSource(prexRestApi));
  }
}
