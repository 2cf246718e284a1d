/*
 * Creates a HistoryRepository from a HistoryDataSource, obtained from the stored provider and
 * passed to RepositoryModule.INSTANCE.provideHistoryRepository. Each get call repeats both steps,
 * since this class keeps no instance.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.HistoryRepository;
import com.fenrolix.android.prex.data.datasources.rest.HistoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideHistoryRepositoryFactory implements Factory<HistoryRepository> {
  /**
   * Only dependency, resolved at get time instead of in the constructor.
   */
  private final Provider<HistoryDataSource> dataSourceProvider;

  public RepositoryModule_ProvideHistoryRepositoryFactory(
      Provider<HistoryDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public HistoryRepository get() {
    // One provider call followed by one module call; repeated calls are not deduplicated here.
    return provideHistoryRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideHistoryRepositoryFactory create(
      javax.inject.Provider<HistoryDataSource> dataSourceProvider) {
    // Adapts the javax.inject.Provider to the dagger.internal.Provider type the constructor takes.
    return new RepositoryModule_ProvideHistoryRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideHistoryRepositoryFactory create(
      Provider<HistoryDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideHistoryRepositoryFactory(dataSourceProvider);
  }

  public static HistoryRepository provideHistoryRepository(HistoryDataSource dataSource) {
    // A null module result becomes a NullPointerException at this boundary.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHistoryRepository(dataSource));
  }
}
