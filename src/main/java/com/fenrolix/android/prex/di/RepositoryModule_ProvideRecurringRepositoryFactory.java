/*
 * Makes a RecurringRepository from a RecurringDataSource. The constructor only stores the
 * provider, and each get() resolves it and hands the result to
 * RepositoryModule.INSTANCE.provideRecurringRepository.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.RecurringRepository;
import com.fenrolix.android.prex.data.datasources.rest.RecurringDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideRecurringRepositoryFactory implements Factory<RecurringRepository> {
  private final Provider<RecurringDataSource> dataSourceProvider;

  public RepositoryModule_ProvideRecurringRepositoryFactory(
      Provider<RecurringDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RecurringRepository get() {
    // Each call asks the provider again and builds through the module again, so the factory holds
    // no repository of its own.
    return provideRecurringRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideRecurringRepositoryFactory create(
      javax.inject.Provider<RecurringDataSource> dataSourceProvider) {
    // Providers.asDaggerProvider converts the javax.inject.Provider into the dagger Provider the
    // constructor takes.
    return new RepositoryModule_ProvideRecurringRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideRecurringRepositoryFactory create(
      Provider<RecurringDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideRecurringRepositoryFactory(dataSourceProvider);
  }

  public static RecurringRepository provideRecurringRepository(RecurringDataSource dataSource) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRecurringRepository(dataSource));
  }
}
