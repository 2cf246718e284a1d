/*
 * Delivers a RewardHubRepository by resolving a RewardHubDataSource and passing it to
 * RepositoryModule.INSTANCE.provideRewardHubRepository. Callers use either get() or the static
 * method with a data source they have already built.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.RewardHubRepository;
import com.fenrolix.android.prex.data.datasources.rest.RewardHubDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideRewardHubRepositoryFactory implements Factory<RewardHubRepository> {
  /**
   * Held as a provider so resolving the data source waits until get() is called.
   */
  private final Provider<RewardHubDataSource> dataSourceProvider;

  public RepositoryModule_ProvideRewardHubRepositoryFactory(
      Provider<RewardHubDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RewardHubRepository get() {
    // Does not cache: every call repeats both the fetch and the module call.
    return provideRewardHubRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideRewardHubRepositoryFactory create(
      javax.inject.Provider<RewardHubDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideRewardHubRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideRewardHubRepositoryFactory create(
      Provider<RewardHubDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideRewardHubRepositoryFactory(dataSourceProvider);
  }

  public static RewardHubRepository provideRewardHubRepository(RewardHubDataSource dataSource) {
    // A NullPointerException here means the module returned null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRewardHubRepository(dataSource));
  }
}
