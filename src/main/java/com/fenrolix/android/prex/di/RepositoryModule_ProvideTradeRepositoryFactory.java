/*
 * Supplies a TradeRepository built from a TradeNetworkDataSource by
 * RepositoryModule.INSTANCE.provideTradeRepository. get() resolves the data source and routes it
 * through the static, null-checked method.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.TradeRepository;
import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideTradeRepositoryFactory implements Factory<TradeRepository> {
  /**
   * Stored unresolved; get() asks it for the data source each time.
   */
  private final Provider<TradeNetworkDataSource> dataSourceProvider;

  public RepositoryModule_ProvideTradeRepositoryFactory(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TradeRepository get() {
    // No instance is kept between calls.
    return provideTradeRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideTradeRepositoryFactory create(
      javax.inject.Provider<TradeNetworkDataSource> dataSourceProvider) {
    // Adapts the javax.inject.Provider with Providers.asDaggerProvider; callers holding a dagger
    // Provider use the overload below instead.
    return new RepositoryModule_ProvideTradeRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideTradeRepositoryFactory create(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideTradeRepositoryFactory(dataSourceProvider);
  }

  public static TradeRepository provideTradeRepository(TradeNetworkDataSource dataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTradeRepository(dataSource));
  }
}
