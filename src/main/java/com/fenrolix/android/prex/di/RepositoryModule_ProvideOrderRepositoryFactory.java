/*
 * Wires an OrderRepository to a TradeNetworkDataSource: get() pulls the data source from its
 * provider and passes it to RepositoryModule.INSTANCE.provideOrderRepository behind a null check.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource;
import com.fenrolix.order.domain.open.repository.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  /**
   * Typed as a dagger Provider, which is why the javax.inject overload of create has to wrap its
   * argument.
   */
  private final Provider<TradeNetworkDataSource> dataSourceProvider;

  public RepositoryModule_ProvideOrderRepositoryFactory(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public OrderRepository get() {
    // Resolves the provider when called, not at construction, and keeps no result afterwards.
    return provideOrderRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideOrderRepositoryFactory create(
      javax.inject.Provider<TradeNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideOrderRepositoryFactory create(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(dataSourceProvider);
  }

  public static OrderRepository provideOrderRepository(TradeNetworkDataSource dataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOrderRepository(dataSource));
  }
}
