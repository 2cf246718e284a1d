/*
 * Supplies a ChallengeDataSource: get() resolves a PrexRestApi from the stored provider and passes
 * it to DataSourceModule.INSTANCE.provideChallengeDataSource, which is reached statically, so no
 * module reference is kept. The static provideChallengeDataSource can also be called with an API
 * already in hand, and it turns a null result from the module into a NullPointerException. Nothing
 * is cached, so each get() reaches the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.ChallengeDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideChallengeDataSourceFactory implements Factory<ChallengeDataSource> {
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideChallengeDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public ChallengeDataSource get() {
    return provideChallengeDataSource(prexRestApiProvider.get());
  }

  public static DataSourceModule_ProvideChallengeDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    // Wraps the javax.inject provider into the Dagger internal Provider type that the constructor
    // requires.
    return new DataSourceModule_ProvideChallengeDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideChallengeDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideChallengeDataSourceFactory(prexRestApiProvider);
  }

  public static ChallengeDataSource provideChallengeDataSource(PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideChallengeDataSource(prexRestApi));
  }
}
