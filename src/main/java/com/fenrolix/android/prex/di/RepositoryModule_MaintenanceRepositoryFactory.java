/*
 * Builds a MaintenanceRepository by taking a MaintenanceDataSource from its provider at get() time
 * and passing it to RepositoryModule. Unlike the reducer factories, it carries a dependency, so
 * each create() call makes a new factory around the given provider.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.MaintenanceRepository;
import com.fenrolix.android.prex.data.datasources.rest.MaintenanceDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_MaintenanceRepositoryFactory implements Factory<MaintenanceRepository> {
  /**
   * Held as a provider rather than a value, so the data source is resolved only when get() runs,
   * and again on every call.
   */
  private final Provider<MaintenanceDataSource> dataSourceProvider;

  public RepositoryModule_MaintenanceRepositoryFactory(
      Provider<MaintenanceDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final MaintenanceRepository get() {
    // The data source is fetched first, then handed to the static method, which does the module
    // call and the null check.
    return MaintenanceRepository(dataSourceProvider.get());
  }

  /**
   * This overload accepts a plain javax.inject Provider and adapts it with
   * Providers.asDaggerProvider, so both provider kinds are stored in the same field type.
   */
  public static RepositoryModule_MaintenanceRepositoryFactory create(
      javax.inject.Provider<MaintenanceDataSource> dataSourceProvider) {
    return new RepositoryModule_MaintenanceRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_MaintenanceRepositoryFactory create(
      Provider<MaintenanceDataSource> dataSourceProvider) {
    return new RepositoryModule_MaintenanceRepositoryFactory(dataSourceProvider);
  }

  public static MaintenanceRepository MaintenanceRepository(
      MaintenanceDataSource dataSource) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // repository's users.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.MaintenanceRepository(dataSource));
  }
}
