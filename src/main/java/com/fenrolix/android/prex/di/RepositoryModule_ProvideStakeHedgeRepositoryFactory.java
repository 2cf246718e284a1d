/*
 * Provides a StakeHedgeRepository backed by an EarnNetworkDataSource. get() fetches the data
 * source from its provider and hands it to RepositoryModule.INSTANCE.provideStakeHedgeRepository
 * behind a null check.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.EarnNetworkDataSource;
import com.fenrolix.order.domain.stake.hedge.repository.StakeHedgeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideStakeHedgeRepositoryFactory implements Factory<StakeHedgeRepository> {
  /**
   * Only the earn network data source is needed, and it is resolved when get() runs, not when the
   * factory is built.
   */
  private final Provider<EarnNetworkDataSource> earnNetworkDataSourceProvider;

  public RepositoryModule_ProvideStakeHedgeRepositoryFactory(
      Provider<EarnNetworkDataSource> earnNetworkDataSourceProvider) {
    this.earnNetworkDataSourceProvider = earnNetworkDataSourceProvider;
  }

  @Override
  public StakeHedgeRepository get() {
    // Resolves the data source again on every call and keeps nothing between calls.
    return provideStakeHedgeRepository(earnNetworkDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideStakeHedgeRepositoryFactory create(
      javax.inject.Provider<EarnNetworkDataSource> earnNetworkDataSourceProvider) {
    // Wraps the javax.inject.Provider into the dagger Provider type the field uses.
    return new RepositoryModule_ProvideStakeHedgeRepositoryFactory(Providers.asDaggerProvider(earnNetworkDataSourceProvider));
  }

  public static RepositoryModule_ProvideStakeHedgeRepositoryFactory create(
      Provider<EarnNetworkDataSource> earnNetworkDataSourceProvider) {
    return new RepositoryModule_ProvideStakeHedgeRepositoryFactory(earnNetworkDataSourceProvider);
  }

  public static StakeHedgeRepository provideStakeHedgeRepository(
      EarnNetworkDataSource earnNetworkDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStakeHedgeRepository(earnNetworkDataSource));
  }
}
