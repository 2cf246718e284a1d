/*
 * Supplies an AverageCostRepository built by RepositoryModule from an AverageCostDataSource. The
 * factory keeps only the provider for that data source and resolves it on every get(), then defers
 * to the static method, which calls the module and null-checks the result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.AverageCostDataSource;
import com.fenrolix.order.domain.averageCost.repository.AverageCostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideAverageCostRepositoryFactory implements Factory<AverageCostRepository> {
  /**
   * The data source is not fetched at construction. Each get() asks this provider again, so
   * scoping is decided wherever the provider comes from.
   */
  private final Provider<AverageCostDataSource> averageCostDataSourceProvider;

  public RepositoryModule_ProvideAverageCostRepositoryFactory(
      Provider<AverageCostDataSource> averageCostDataSourceProvider) {
    this.averageCostDataSourceProvider = averageCostDataSourceProvider;
  }

  @Override
  public final AverageCostRepository get() {
    return provideAverageCostRepository(averageCostDataSourceProvider.get());
  }

  /**
   * Adapts a javax.inject Provider through Providers.asDaggerProvider. Callers holding a Dagger
   * Provider use the other overload, which stores it as is.
   */
  public static RepositoryModule_ProvideAverageCostRepositoryFactory create(
      javax.inject.Provider<AverageCostDataSource> averageCostDataSourceProvider) {
    return new RepositoryModule_ProvideAverageCostRepositoryFactory(Providers.asDaggerProvider(averageCostDataSourceProvider));
  }

  public static RepositoryModule_ProvideAverageCostRepositoryFactory create(
      Provider<AverageCostDataSource> averageCostDataSourceProvider) {
    return new RepositoryModule_ProvideAverageCostRepositoryFactory(averageCostDataSourceProvider);
  }

  public static AverageCostRepository provideAverageCostRepository(
      AverageCostDataSource averageCostDataSource) {
    // Usable without a factory when an AverageCostDataSource is already at hand. A null from the
    // module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAverageCostRepository(averageCostDataSource));
  }
}
