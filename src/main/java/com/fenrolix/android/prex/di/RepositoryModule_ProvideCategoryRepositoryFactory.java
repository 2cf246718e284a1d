/*
 * Produces a CategoryRepository by passing a TradeNetworkDataSource, resolved from its provider on
 * each get(), into RepositoryModule. The module's return value is null-checked before it is handed
 * out. Every create() call builds a new factory around the provider it is given.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource;
import com.fenrolix.trade.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  /**
   * Stored as a provider so the data source is obtained on demand inside get(), once per call.
   */
  private final Provider<TradeNetworkDataSource> dataSourceProvider;

  public RepositoryModule_ProvideCategoryRepositoryFactory(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final CategoryRepository get() {
    return provideCategoryRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideCategoryRepositoryFactory create(
      javax.inject.Provider<TradeNetworkDataSource> dataSourceProvider) {
    // Converts the javax.inject Provider to Dagger's Provider type so it fits the single
    // constructor.
    return new RepositoryModule_ProvideCategoryRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideCategoryRepositoryFactory create(
      Provider<TradeNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideCategoryRepositoryFactory(dataSourceProvider);
  }

  public static CategoryRepository provideCategoryRepository(TradeNetworkDataSource dataSource) {
    // Throws a NullPointerException if the module returns null instead of a repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCategoryRepository(dataSource));
  }
}
