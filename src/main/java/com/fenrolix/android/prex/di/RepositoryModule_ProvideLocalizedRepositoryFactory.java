/*
 * Produces a LocalizedBannersRepository from a LocalizedBannersDataSource by calling
 * RepositoryModule.INSTANCE.provideLocalizedRepository. The method and factory names say only
 * "Localized", but the type bound in the graph is LocalizedBannersRepository, matching the Factory
 * type parameter. Each get call resolves the data source anew and runs the module method again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.LocalizedBannersRepository;
import com.fenrolix.android.prex.data.datasources.rest.LocalizedBannersDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideLocalizedRepositoryFactory implements Factory<LocalizedBannersRepository> {
  /**
   * Sole dependency, asked for a data source once per get call.
   */
  private final Provider<LocalizedBannersDataSource> localizedBannersDataSourceProvider;

  public RepositoryModule_ProvideLocalizedRepositoryFactory(
      Provider<LocalizedBannersDataSource> localizedBannersDataSourceProvider) {
    this.localizedBannersDataSourceProvider = localizedBannersDataSourceProvider;
  }

  @Override
  public LocalizedBannersRepository get() {
    // The provider is called before the module method, so a provider failure stops the repository
    // from being built.
    return provideLocalizedRepository(localizedBannersDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideLocalizedRepositoryFactory create(
      javax.inject.Provider<LocalizedBannersDataSource> localizedBannersDataSourceProvider) {
    // Adapts the javax.inject.Provider with Providers.asDaggerProvider; the overload below takes a
    // dagger.internal.Provider directly.
    return new RepositoryModule_ProvideLocalizedRepositoryFactory(Providers.asDaggerProvider(localizedBannersDataSourceProvider));
  }

  public static RepositoryModule_ProvideLocalizedRepositoryFactory create(
      Provider<LocalizedBannersDataSource> localizedBannersDataSourceProvider) {
    return new RepositoryModule_ProvideLocalizedRepositoryFactory(localizedBannersDataSourceProvider);
  }

  public static LocalizedBannersRepository provideLocalizedRepository(
      LocalizedBannersDataSource localizedBannersDataSource) {
    // A null result from the module method throws NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLocalizedRepository(localizedBannersDataSource));
  }
}
