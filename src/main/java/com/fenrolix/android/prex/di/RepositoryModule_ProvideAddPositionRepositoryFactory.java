/*
 * Supplies an AddPositionRepository that RepositoryModule builds from a TradeNetworkDataSource.
 * The data source comes from a provider resolved on each get(), and the module's result is checked
 * for null before it is returned. The same data source type also feeds the alert and category
 * factories in this package.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource;
import com.fenrolix.order.domain.addposition.repository.AddPositionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideAddPositionRepositoryFactory implements Factory<AddPositionRepository> {
  /**
   * Stored unresolved, so building the factory does not build the data source; each get() obtains
   * it afresh from this provider.
   */
  private final Provider<TradeNetworkDataSource> tradeNetworkDataSourceProvider;

  public RepositoryModule_ProvideAddPositionRepositoryFactory(
      Provider<TradeNetworkDataSource> tradeNetworkDataSourceProvider) {
    this.tradeNetworkDataSourceProvider = tradeNetworkDataSourceProvider;
  }

  @Override
  public final AddPositionRepository get() {
    return provideAddPositionRepository(tradeNetworkDataSourceProvider.get());
  }

  /**
   * Wraps a javax.inject Provider in Dagger's own Provider type so that it matches the
   * constructor's parameter.
   */
  public static RepositoryModule_ProvideAddPositionRepositoryFactory create(
      javax.inject.Provider<TradeNetworkDataSource> tradeNetworkDataSourceProvider) {
    return new RepositoryModule_ProvideAddPositionRepositoryFactory(Providers.asDaggerProvider(tradeNetworkDataSourceProvider));
  }

  public static RepositoryModule_ProvideAddPositionRepositoryFactory create(
      Provider<TradeNetworkDataSource> tradeNetworkDataSourceProvider) {
    return new RepositoryModule_ProvideAddPositionRepositoryFactory(tradeNetworkDataSourceProvider);
  }

  public static AddPositionRepository provideAddPositionRepository(
      TradeNetworkDataSource tradeNetworkDataSource) {
    // The static form lets code create the repository from an existing data source without a
    // factory. A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAddPositionRepository(tradeNetworkDataSource));
  }
}
