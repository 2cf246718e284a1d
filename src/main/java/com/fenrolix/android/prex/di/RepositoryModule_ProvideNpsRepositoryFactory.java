/*
 * Produces an NpsRepository from an NpsDataSource: get() resolves the provider and routes through
 * the static provideNpsRepository, which calls the module's INSTANCE.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.NpsRepository;
import com.fenrolix.android.prex.data.datasources.rest.NpsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideNpsRepositoryFactory implements Factory<NpsRepository> {
  /**
   * The constructor stores this provider without calling it, so the data source is resolved
   * lazily.
   */
  private final Provider<NpsDataSource> dataSourceProvider;

  public RepositoryModule_ProvideNpsRepositoryFactory(Provider<NpsDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NpsRepository get() {
    return provideNpsRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideNpsRepositoryFactory create(
      javax.inject.Provider<NpsDataSource> dataSourceProvider) {
    // Adapts a javax.inject.Provider to the dagger Provider type the field requires; the overload
    // below takes a provider that needs no adapting.
    return new RepositoryModule_ProvideNpsRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideNpsRepositoryFactory create(
      Provider<NpsDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideNpsRepositoryFactory(dataSourceProvider);
  }

  public static NpsRepository provideNpsRepository(NpsDataSource dataSource) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNpsRepository(dataSource));
  }
}
