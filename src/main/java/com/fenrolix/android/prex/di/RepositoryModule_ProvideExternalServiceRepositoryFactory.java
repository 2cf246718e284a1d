/*
 * Builds an ExternalServiceRepository by resolving an ExternalServiceDataSource and giving it to
 * RepositoryModule.INSTANCE.provideExternalServiceRepository. The provider is stored at
 * construction and consulted only when get runs, and each run produces a fresh module call because
 * no result is retained.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.ExternalServiceRepository;
import com.fenrolix.android.prex.data.datasources.rest.ExternalServiceDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideExternalServiceRepositoryFactory implements Factory<ExternalServiceRepository> {
  /**
   * Sole dependency, requested once per get call.
   */
  private final Provider<ExternalServiceDataSource> dataSourceProvider;

  public RepositoryModule_ProvideExternalServiceRepositoryFactory(
      Provider<ExternalServiceDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ExternalServiceRepository get() {
    // The data source is obtained first; the module method only runs after the provider returns.
    return provideExternalServiceRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideExternalServiceRepositoryFactory create(
      javax.inject.Provider<ExternalServiceDataSource> dataSourceProvider) {
    // Converts the javax.inject.Provider with Providers.asDaggerProvider so the constructor
    // receives its expected type.
    return new RepositoryModule_ProvideExternalServiceRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideExternalServiceRepositoryFactory create(
      Provider<ExternalServiceDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideExternalServiceRepositoryFactory(dataSourceProvider);
  }

  public static ExternalServiceRepository provideExternalServiceRepository(
      ExternalServiceDataSource dataSource) {
    // Usable directly with an existing data source; a null module result throws
    // NullPointerException instead of propagating.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideExternalServiceRepository(dataSource));
  }
}
