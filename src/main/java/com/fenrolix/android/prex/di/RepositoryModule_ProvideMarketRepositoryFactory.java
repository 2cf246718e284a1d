/*
 * Supplies a MarketRepository by resolving a MarketDataSource and handing it to
 * RepositoryModule.INSTANCE.provideMarketRepository. Nothing is cached, so every get call asks the
 * provider again and reruns the module method.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.MarketDataSource;
import com.fenrolix.core.repository.MarketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideMarketRepositoryFactory implements Factory<MarketRepository> {
  /**
   * Only dependency, resolved at get time.
   */
  private final Provider<MarketDataSource> dataSourceProvider;

  public RepositoryModule_ProvideMarketRepositoryFactory(
      Provider<MarketDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MarketRepository get() {
    // One provider call then one module call per invocation.
    return provideMarketRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideMarketRepositoryFactory create(
      javax.inject.Provider<MarketDataSource> dataSourceProvider) {
    // Adapts the javax.inject.Provider via Providers.asDaggerProvider before storing it.
    return new RepositoryModule_ProvideMarketRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideMarketRepositoryFactory create(
      Provider<MarketDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideMarketRepositoryFactory(dataSourceProvider);
  }

  public static MarketRepository provideMarketRepository(MarketDataSource dataSource) {
    // Usable directly with an existing data source; a null module result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMarketRepository(dataSource));
  }
}
