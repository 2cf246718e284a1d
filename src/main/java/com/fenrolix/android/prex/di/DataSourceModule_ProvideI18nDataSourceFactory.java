/*
 * Provides an I18nDataSource that depends only on PrexRestApi. get() fetches the API from
 * prexRestApiV1Provider and calls provideI18nDataSource, which delegates to
 * DataSourceModule.INSTANCE and throws instead of returning null. No instance is kept, so each
 * get() calls the module anew.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.I18nDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideI18nDataSourceFactory implements Factory<I18nDataSource> {
  private final Provider<PrexRestApi> prexRestApiV1Provider;

  public DataSourceModule_ProvideI18nDataSourceFactory(Provider<PrexRestApi> prexRestApiV1Provider) {
    this.prexRestApiV1Provider = prexRestApiV1Provider;
  }

  @Override
  public I18nDataSource get() {
    return provideI18nDataSource(prexRestApiV1Provider.get());
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider before construction.
   */
  public static DataSourceModule_ProvideI18nDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiV1Provider) {
    return new DataSourceModule_ProvideI18nDataSourceFactory(Providers.asDaggerProvider(prexRestApiV1Provider));
  }

  public static DataSourceModule_ProvideI18nDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiV1Provider) {
    return new DataSourceModule_ProvideI18nDataSourceFactory(prexRestApiV1Provider);
  }

  /**
   * Static, so it needs neither a factory instance nor a provider.
   */
  public static I18nDataSource provideI18nDataSource(PrexRestApi prexRestApiV1) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideI18nDataSource(prexRestApiV1));
  }
}
