/*
 * Supplies an ExchangeRepository from a TradeNetworkDataSource, the same data source type the
 * close repository factory consumes, by calling
 * RepositoryModule.INSTANCE.provideExchangeRepository. Every get call asks the provider again and
 * reruns the module method; nothing is cached in this class.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource;
import com.fenrolix.core.repository.ExchangeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideExchangeRepositoryFactory implements Factory<ExchangeRepository> {
  /**
   * Queried on each get; whether it returns the same data source each time depends on the provider
   * passed in.
   */
  private final Provider<TradeNetworkDataSource> dataSourceProvider;

  public RepositoryModule_ProvideExchangeRepositoryFactory(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ExchangeRepository get() {
    // Routes through the static method so the null check applies here too.
    return provideExchangeRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideExchangeRepositoryFactory create(
      javax.inject.Provider<TradeNetworkDataSource> dataSourceProvider) {
    // Wraps the javax.inject.Provider for storage; the sibling overload keeps a
    // dagger.internal.Provider unchanged.
    return new RepositoryModule_ProvideExchangeRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideExchangeRepositoryFactory create(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideExchangeRepositoryFactory(dataSourceProvider);
  }

  public static ExchangeRepository provideExchangeRepository(TradeNetworkDataSource dataSource) {
    // A null returned by the module raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideExchangeRepository(dataSource));
  }
}
