/*
 * Builds a ChallengeRepository from a ChallengeDataSource via RepositoryModule. get() resolves the
 * data source from the stored provider and delegates to the static method, which rejects a null
 * result. Each create() overload returns a fresh factory, with javax.inject providers adapted
 * first.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.ChallengeDataSource;
import com.fenrolix.core.repository.ChallengeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideChallengeRepositoryFactory implements Factory<ChallengeRepository> {
  /**
   * The dependency stays unresolved until get() runs, and every get() asks this provider again.
   */
  private final Provider<ChallengeDataSource> dataSourceProvider;

  public RepositoryModule_ProvideChallengeRepositoryFactory(
      Provider<ChallengeDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final ChallengeRepository get() {
    return provideChallengeRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideChallengeRepositoryFactory create(
      javax.inject.Provider<ChallengeDataSource> dataSourceProvider) {
    // Providers.asDaggerProvider bridges the javax.inject Provider to the Dagger Provider expected
    // by the constructor.
    return new RepositoryModule_ProvideChallengeRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideChallengeRepositoryFactory create(
      Provider<ChallengeDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideChallengeRepositoryFactory(dataSourceProvider);
  }

  public static ChallengeRepository provideChallengeRepository(ChallengeDataSource dataSource) {
    // A null from the module causes a NullPointerException here, so consumers never see a null
    // repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChallengeRepository(dataSource));
  }
}
