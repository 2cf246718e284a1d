/*
 * Supplies a HistoryDataSource built from two APIs, PrexRestApiV2 and PrexRestApi. get() resolves
 * both providers, V2 first because Java evaluates arguments left to right, and passes them to
 * provideHistoryDataSource. That method forwards them in the same order to
 * DataSourceModule.INSTANCE and rejects a null result. Nothing is cached, so every get() repeats
 * both lookups and the module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.HistoryDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideHistoryDataSourceFactory implements Factory<HistoryDataSource> {
  private final Provider<PrexRestApiV2> prexRestApiV2Provider;

  /**
   * Named V1 here although it is typed as plain PrexRestApi; it fills the second module parameter.
   */
  private final Provider<PrexRestApi> prexRestApiV1Provider;

  public DataSourceModule_ProvideHistoryDataSourceFactory(
      Provider<PrexRestApiV2> prexRestApiV2Provider, Provider<PrexRestApi> prexRestApiV1Provider) {
    this.prexRestApiV2Provider = prexRestApiV2Provider;
    this.prexRestApiV1Provider = prexRestApiV1Provider;
  }

  @Override
  public HistoryDataSource get() {
    return provideHistoryDataSource(prexRestApiV2Provider.get(), prexRestApiV1Provider.get());
  }

  /**
   * Wraps each javax.inject provider separately with Providers.asDaggerProvider.
   */
  public static DataSourceModule_ProvideHistoryDataSourceFactory create(
      javax.inject.Provider<PrexRestApiV2> prexRestApiV2Provider,
      javax.inject.Provider<PrexRestApi> prexRestApiV1Provider) {
    return new DataSourceModule_ProvideHistoryDataSourceFactory(Providers.asDaggerProvider(prexRestApiV2Provider), Providers.asDaggerProvider(prexRestApiV1Provider));
  }

  public static DataSourceModule_ProvideHistoryDataSourceFactory create(
      Provider<PrexRestApiV2> prexRestApiV2Provider,
      Provider<PrexRestApi> prexRestApiV1Provider) {
    return new DataSourceModule_ProvideHistoryDataSourceFactory(prexRestApiV2Provider, prexRestApiV1Provider);
  }

  /**
   * Argument order matches the module method: the V2 API first, then the V1 API. A null from the
   * module throws NullPointerException.
   */
  public static HistoryDataSource provideHistoryDataSource(PrexRestApiV2 prexRestApiV2,
      PrexRestApi prexRestApiV1) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideHistoryDataSource(prexRestApiV2, prexRestApiV1));
  }
}
