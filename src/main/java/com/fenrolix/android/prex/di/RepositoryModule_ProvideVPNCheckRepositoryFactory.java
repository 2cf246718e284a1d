/*
 * Builds a VPNCheckRepository from one VPNCheckDataSource. get() pulls the source from its
 * provider and passes it to RepositoryModule.INSTANCE.provideVPNCheckRepository, and a null result
 * is rejected with NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.VPNCheckRepository;
import com.fenrolix.android.prex.data.datasources.rest.VPNCheckDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideVPNCheckRepositoryFactory implements Factory<VPNCheckRepository> {
  private final Provider<VPNCheckDataSource> dataSourceProvider;

  public RepositoryModule_ProvideVPNCheckRepositoryFactory(
      Provider<VPNCheckDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final VPNCheckRepository get() {
    // The data source is fetched on every call, not at construction, and no repository is kept
    // between calls.
    return provideVPNCheckRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideVPNCheckRepositoryFactory create(
      javax.inject.Provider<VPNCheckDataSource> dataSourceProvider) {
    // The javax.inject.Provider is wrapped with Providers.asDaggerProvider because the constructor
    // takes only the dagger.internal type.
    return new RepositoryModule_ProvideVPNCheckRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideVPNCheckRepositoryFactory create(
      Provider<VPNCheckDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideVPNCheckRepositoryFactory(dataSourceProvider);
  }

  public static VPNCheckRepository provideVPNCheckRepository(VPNCheckDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideVPNCheckRepository(dataSource));
  }
}
