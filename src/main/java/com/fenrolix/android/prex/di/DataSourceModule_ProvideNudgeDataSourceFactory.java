/*
 * Supplies a NudgeNetworkDataSource built from PrexRestApiV2 alone. get() resolves the V2 API from
 * its provider and calls provideNudgeDataSource, which delegates to DataSourceModule.INSTANCE and
 * null-checks the result. Nothing is cached, so each get() repeats the lookup and the module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.NudgeNetworkDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideNudgeDataSourceFactory implements Factory<NudgeNetworkDataSource> {
  /**
   * Held as a provider so the API is resolved only when get() runs.
   */
  private final Provider<PrexRestApiV2> prexRestApiV2Provider;

  public DataSourceModule_ProvideNudgeDataSourceFactory(
      Provider<PrexRestApiV2> prexRestApiV2Provider) {
    this.prexRestApiV2Provider = prexRestApiV2Provider;
  }

  @Override
  public NudgeNetworkDataSource get() {
    return provideNudgeDataSource(prexRestApiV2Provider.get());
  }

  /**
   * Wraps a javax.inject provider in Providers.asDaggerProvider.
   */
  public static DataSourceModule_ProvideNudgeDataSourceFactory create(
      javax.inject.Provider<PrexRestApiV2> prexRestApiV2Provider) {
    return new DataSourceModule_ProvideNudgeDataSourceFactory(Providers.asDaggerProvider(prexRestApiV2Provider));
  }

  public static DataSourceModule_ProvideNudgeDataSourceFactory create(
      Provider<PrexRestApiV2> prexRestApiV2Provider) {
    return new DataSourceModule_ProvideNudgeDataSourceFactory(prexRestApiV2Provider);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static NudgeNetworkDataSource provideNudgeDataSource(PrexRestApiV2 prexRestApiV2) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideNudgeDataSource(prexRestApiV2));
  }
}
