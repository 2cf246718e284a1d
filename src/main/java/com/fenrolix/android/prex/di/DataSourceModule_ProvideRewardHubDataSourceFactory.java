/*
 * Supplies RewardHubDataSource objects to a Dagger graph: get() fetches a PrexRestApi from its
 * provider and passes it through the static provideRewardHubDataSource, which calls
 * DataSourceModule.INSTANCE.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.RewardHubDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideRewardHubDataSourceFactory implements Factory<RewardHubDataSource> {
  /**
   * Queried once per get() call, so any reuse of the PrexRestApi is decided by this provider, not
   * by the factory.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideRewardHubDataSourceFactory(Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public RewardHubDataSource get() {
    return provideRewardHubDataSource(prexRestApiProvider.get());
  }

  public static DataSourceModule_ProvideRewardHubDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    // Providers.asDaggerProvider adapts the javax.inject form; the other overload takes a dagger
    // Provider as it is.
    return new DataSourceModule_ProvideRewardHubDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideRewardHubDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideRewardHubDataSourceFactory(prexRestApiProvider);
  }

  public static RewardHubDataSource provideRewardHubDataSource(PrexRestApi prexRestApi) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException here
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideRewardHubDataSource(prexRestApi));
  }
}
