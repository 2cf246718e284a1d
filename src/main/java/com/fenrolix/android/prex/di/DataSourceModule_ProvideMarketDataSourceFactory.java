/*
 * Builds a MarketDataSource from two APIs, PrexRestApiV2 and PrexRestApi. get() resolves the V2
 * provider before the plain one, since arguments are evaluated left to right.
 * provideMarketDataSource then passes both to DataSourceModule.INSTANCE and null-checks what comes
 * back. There is no cached instance, so every get() repeats the whole chain.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.MarketDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideMarketDataSourceFactory implements Factory<MarketDataSource> {
  private final Provider<PrexRestApiV2> prexRestApiV2Provider;

  /**
   * Supplies the second module argument, after the V2 API.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideMarketDataSourceFactory(
      Provider<PrexRestApiV2> prexRestApiV2Provider, Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiV2Provider = prexRestApiV2Provider;
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public MarketDataSource get() {
    return provideMarketDataSource(prexRestApiV2Provider.get(), prexRestApiProvider.get());
  }

  /**
   * Adapts both javax.inject providers through Providers.asDaggerProvider, keeping their order.
   */
  public static DataSourceModule_ProvideMarketDataSourceFactory create(
      javax.inject.Provider<PrexRestApiV2> prexRestApiV2Provider,
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideMarketDataSourceFactory(Providers.asDaggerProvider(prexRestApiV2Provider), Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideMarketDataSourceFactory create(
      Provider<PrexRestApiV2> prexRestApiV2Provider, Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideMarketDataSourceFactory(prexRestApiV2Provider, prexRestApiProvider);
  }

  /**
   * Order mirrors the module method. A null result from it is turned into a NullPointerException.
   */
  public static MarketDataSource provideMarketDataSource(PrexRestApiV2 prexRestApiV2,
      PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideMarketDataSource(prexRestApiV2, prexRestApi));
  }
}
