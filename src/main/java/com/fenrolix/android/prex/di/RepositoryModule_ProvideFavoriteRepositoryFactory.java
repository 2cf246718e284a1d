/*
 * Produces a FavoriteRepository from a TradeNetworkDataSource and a TradePreferenceDataSource,
 * passed in that order to RepositoryModule.INSTANCE.provideFavoriteRepository. On each get call
 * both providers are asked, network source first, and the module method runs again, since this
 * class holds no repository between calls. The constructor only stores the providers.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.local.TradePreferenceDataSource;
import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource;
import com.fenrolix.core.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideFavoriteRepositoryFactory implements Factory<FavoriteRepository> {
  /**
   * First argument; supplies the network-backed trade data source.
   */
  private final Provider<TradeNetworkDataSource> dataSourceProvider;

  /**
   * Second argument; its provider is consulted only after the network source resolves.
   */
  private final Provider<TradePreferenceDataSource> preferenceDataSourceProvider;

  public RepositoryModule_ProvideFavoriteRepositoryFactory(
      Provider<TradeNetworkDataSource> dataSourceProvider,
      Provider<TradePreferenceDataSource> preferenceDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  @Override
  public FavoriteRepository get() {
    // Left-to-right argument evaluation fixes the order: the network provider is called before the
    // preference provider, so an exception from the first skips the second.
    return provideFavoriteRepository(dataSourceProvider.get(), preferenceDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideFavoriteRepositoryFactory create(
      javax.inject.Provider<TradeNetworkDataSource> dataSourceProvider,
      javax.inject.Provider<TradePreferenceDataSource> preferenceDataSourceProvider) {
    // Each javax.inject.Provider is adapted on its own with Providers.asDaggerProvider before the
    // factory is built.
    return new RepositoryModule_ProvideFavoriteRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider), Providers.asDaggerProvider(preferenceDataSourceProvider));
  }

  public static RepositoryModule_ProvideFavoriteRepositoryFactory create(
      Provider<TradeNetworkDataSource> dataSourceProvider,
      Provider<TradePreferenceDataSource> preferenceDataSourceProvider) {
    return new RepositoryModule_ProvideFavoriteRepositoryFactory(dataSourceProvider, preferenceDataSourceProvider);
  }

  public static FavoriteRepository provideFavoriteRepository(TradeNetworkDataSource dataSource,
      TradePreferenceDataSource preferenceDataSource) {
    // Shared by get and direct callers; a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFavoriteRepository(dataSource, preferenceDataSource));
  }
}
