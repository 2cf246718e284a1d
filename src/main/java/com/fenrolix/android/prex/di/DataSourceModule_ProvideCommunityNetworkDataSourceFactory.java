/*
 * Supplies a CommunityNetworkDataSource built from both PrexRestApi and PrexRestApiV2 by
 * DataSourceModule.INSTANCE.provideCommunityNetworkDataSource. The constructor stores the two
 * providers untouched, and they are queried only in get(), first the original API and then V2, so
 * a failure in the first skips the second. The module is reached statically and no result is
 * cached. The static provider method throws a NullPointerException if the module returns null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.CommunityNetworkDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideCommunityNetworkDataSourceFactory implements Factory<CommunityNetworkDataSource> {
  private final Provider<PrexRestApi> prexRestApiProvider;

  private final Provider<PrexRestApiV2> prexRestApiV2Provider;

  public DataSourceModule_ProvideCommunityNetworkDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider, Provider<PrexRestApiV2> prexRestApiV2Provider) {
    this.prexRestApiProvider = prexRestApiProvider;
    this.prexRestApiV2Provider = prexRestApiV2Provider;
  }

  @Override
  public CommunityNetworkDataSource get() {
    return provideCommunityNetworkDataSource(prexRestApiProvider.get(), prexRestApiV2Provider.get());
  }

  public static DataSourceModule_ProvideCommunityNetworkDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider,
      javax.inject.Provider<PrexRestApiV2> prexRestApiV2Provider) {
    // Both javax.inject providers are adapted with Providers.asDaggerProvider; a caller already
    // holding Dagger's internal providers uses the overload below, which skips the wrapping.
    return new DataSourceModule_ProvideCommunityNetworkDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider), Providers.asDaggerProvider(prexRestApiV2Provider));
  }

  public static DataSourceModule_ProvideCommunityNetworkDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider, Provider<PrexRestApiV2> prexRestApiV2Provider) {
    return new DataSourceModule_ProvideCommunityNetworkDataSourceFactory(prexRestApiProvider, prexRestApiV2Provider);
  }

  /**
   * Argument order follows the module method: the original API first, V2 second.
   */
  public static CommunityNetworkDataSource provideCommunityNetworkDataSource(
      PrexRestApi prexRestApi, PrexRestApiV2 prexRestApiV2) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideCommunityNetworkDataSource(prexRestApi, prexRestApiV2));
  }
}
