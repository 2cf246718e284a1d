/*
 * Produces TradeNetworkDataSource objects that need both REST API types, PrexRestApi and
 * PrexRestApiV2. Each get() resolves the two providers and passes the APIs, in that order, to
 * DataSourceModule.INSTANCE.provideTradeDataSource, and the result is checked for null. The
 * factory keeps no built data source between calls.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApiV2;
import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideTradeDataSourceFactory implements Factory<TradeNetworkDataSource> {
  /**
   * The two providers are stored and queried separately, each with one get() per factory get().
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  private final Provider<PrexRestApiV2> prexRestApiV2Provider;

  public DataSourceModule_ProvideTradeDataSourceFactory(Provider<PrexRestApi> prexRestApiProvider,
      Provider<PrexRestApiV2> prexRestApiV2Provider) {
    this.prexRestApiProvider = prexRestApiProvider;
    this.prexRestApiV2Provider = prexRestApiV2Provider;
  }

  @Override
  public TradeNetworkDataSource get() {
    // Java evaluates arguments left to right, so the PrexRestApi provider is queried before the
    // PrexRestApiV2 one.
    return provideTradeDataSource(prexRestApiProvider.get(), prexRestApiV2Provider.get());
  }

  public static DataSourceModule_ProvideTradeDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider,
      javax.inject.Provider<PrexRestApiV2> prexRestApiV2Provider) {
    // Each javax.inject provider is wrapped on its own with asDaggerProvider before the factory is
    // constructed.
    return new DataSourceModule_ProvideTradeDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider), Providers.asDaggerProvider(prexRestApiV2Provider));
  }

  public static DataSourceModule_ProvideTradeDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider, Provider<PrexRestApiV2> prexRestApiV2Provider) {
    return new DataSourceModule_ProvideTradeDataSourceFactory(prexRestApiProvider, prexRestApiV2Provider);
  }

  public static TradeNetworkDataSource provideTradeDataSource(PrexRestApi prexRestApi,
      PrexRestApiV2 prexRestApiV2) {
    // A null from the module method raises NullPointerException rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideTradeDataSource(prexRestApi, prexRestApiV2));
  }
}
