/*
 * Produces UserProfileNetworkDataSource objects from a PrexRestApi. get() fetches the API from its
 * provider and hands it to DataSourceModule.INSTANCE.provideUserProfileDataSource through the
 * static helper, which refuses null. The factory stores only the provider, so each call builds on
 * a freshly requested API.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.UserProfileNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideUserProfileDataSourceFactory implements Factory<UserProfileNetworkDataSource> {
  /**
   * The PrexRestApi is requested only when get() runs, not when the factory is built.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideUserProfileDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public UserProfileNetworkDataSource get() {
    return provideUserProfileDataSource(prexRestApiProvider.get());
  }

  public static DataSourceModule_ProvideUserProfileDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    // Wraps the javax.inject provider so the stored field is always a dagger Provider.
    return new DataSourceModule_ProvideUserProfileDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideUserProfileDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideUserProfileDataSourceFactory(prexRestApiProvider);
  }

  public static UserProfileNetworkDataSource provideUserProfileDataSource(PrexRestApi prexRestApi) {
    // Callable without a factory; checkNotNullFromProvides throws NullPointerException on a null
    // module result.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideUserProfileDataSource(prexRestApi));
  }
}
