/*
 * Builds a SymbolRepository from two sources, a TradePreferenceDataSource and a
 * TradeNetworkDataSource, passing them in that order to
 * RepositoryModule.INSTANCE.provideSymbolRepository. Both stay behind providers until get() runs,
 * and get() goes through the static method that adds the null check.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.local.TradePreferenceDataSource;
import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource;
import com.fenrolix.core.repository.SymbolRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideSymbolRepositoryFactory implements Factory<SymbolRepository> {
  /**
   * The preference provider comes first here and in every signature below, matching the order of
   * the module method's parameters.
   */
  private final Provider<TradePreferenceDataSource> preferenceDataSourceProvider;

  private final Provider<TradeNetworkDataSource> networkDataSourceProvider;

  public RepositoryModule_ProvideSymbolRepositoryFactory(
      Provider<TradePreferenceDataSource> preferenceDataSourceProvider,
      Provider<TradeNetworkDataSource> networkDataSourceProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
  }

  @Override
  public SymbolRepository get() {
    // Left-to-right evaluation resolves the preference data source before the network one; neither
    // is kept after the call.
    return provideSymbolRepository(preferenceDataSourceProvider.get(), networkDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideSymbolRepositoryFactory create(
      javax.inject.Provider<TradePreferenceDataSource> preferenceDataSourceProvider,
      javax.inject.Provider<TradeNetworkDataSource> networkDataSourceProvider) {
    // Both javax.inject.Provider arguments are wrapped separately to fit the dagger-typed fields.
    return new RepositoryModule_ProvideSymbolRepositoryFactory(Providers.asDaggerProvider(preferenceDataSourceProvider), Providers.asDaggerProvider(networkDataSourceProvider));
  }

  public static RepositoryModule_ProvideSymbolRepositoryFactory create(
      Provider<TradePreferenceDataSource> preferenceDataSourceProvider,
      Provider<TradeNetworkDataSource> networkDataSourceProvider) {
    return new RepositoryModule_ProvideSymbolRepositoryFactory(preferenceDataSourceProvider, networkDataSourceProvider);
  }

  public static SymbolRepository provideSymbolRepository(
      TradePreferenceDataSource preferenceDataSource, TradeNetworkDataSource networkDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSymbolRepository(preferenceDataSource, networkDataSource));
  }
}
