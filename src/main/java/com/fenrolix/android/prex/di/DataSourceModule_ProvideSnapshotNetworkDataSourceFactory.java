/*
 * Produces SnapshotNetworkDataSource objects for a Dagger graph from a PrexRestApiV2, not from the
 * PrexRestApi most sibling factories use. On each call, get() takes the API from its provider and
 * hands it to DataSourceModule.INSTANCE through the static provide method, which rejects a null
 * result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApiV2;
import com.fenrolix.android.prex.data.datasources.rest.SnapshotNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideSnapshotNetworkDataSourceFactory implements Factory<SnapshotNetworkDataSource> {
  /**
   * Holds only the provider, not the API, so the API is not resolved until get() runs.
   */
  private final Provider<PrexRestApiV2> prexRestApiV2Provider;

  public DataSourceModule_ProvideSnapshotNetworkDataSourceFactory(
      Provider<PrexRestApiV2> prexRestApiV2Provider) {
    this.prexRestApiV2Provider = prexRestApiV2Provider;
  }

  @Override
  public SnapshotNetworkDataSource get() {
    return provideSnapshotNetworkDataSource(prexRestApiV2Provider.get());
  }

  public static DataSourceModule_ProvideSnapshotNetworkDataSourceFactory create(
      javax.inject.Provider<PrexRestApiV2> prexRestApiV2Provider) {
    // Adapts a javax.inject provider to the dagger Provider type that the constructor requires.
    return new DataSourceModule_ProvideSnapshotNetworkDataSourceFactory(Providers.asDaggerProvider(prexRestApiV2Provider));
  }

  public static DataSourceModule_ProvideSnapshotNetworkDataSourceFactory create(
      Provider<PrexRestApiV2> prexRestApiV2Provider) {
    return new DataSourceModule_ProvideSnapshotNetworkDataSourceFactory(prexRestApiV2Provider);
  }

  public static SnapshotNetworkDataSource provideSnapshotNetworkDataSource(
      PrexRestApiV2 prexRestApiV2) {
    // Usable without a factory instance; checkNotNullFromProvides turns a null from the module
    // into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideSnapshotNetworkDataSource(prexRestApiV2));
  }
}
