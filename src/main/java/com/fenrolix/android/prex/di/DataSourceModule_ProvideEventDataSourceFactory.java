/*
 * Builds an EventNetworkDataSource on demand from a PrexRestApi. get() asks prexRestApiProvider
 * for the API and hands it to provideEventDataSource, which calls DataSourceModule.INSTANCE and
 * null-checks the result. Nothing is stored between calls.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.EventNetworkDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideEventDataSourceFactory implements Factory<EventNetworkDataSource> {
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideEventDataSourceFactory(Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public EventNetworkDataSource get() {
    return provideEventDataSource(prexRestApiProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider. The other
   * create overload takes a Dagger provider as is.
   */
  public static DataSourceModule_ProvideEventDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideEventDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideEventDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideEventDataSourceFactory(prexRestApiProvider);
  }

  /**
   * Static, so the module call can be made without a factory instance. A null from the module
   * becomes a NullPointerException here.
   */
  public static EventNetworkDataSource provideEventDataSource(PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideEventDataSource(prexRestApi));
  }
}
