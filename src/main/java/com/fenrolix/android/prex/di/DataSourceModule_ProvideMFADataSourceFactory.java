/*
 * Yields an MFADataSource for injection by resolving PrexRestApi from its provider inside get()
 * and passing it to provideMFADataSource. That method calls DataSourceModule.INSTANCE and
 * null-checks the result. Nothing is cached here, so each get() returns whatever the module
 * returns on a fresh call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.MFADataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideMFADataSourceFactory implements Factory<MFADataSource> {
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideMFADataSourceFactory(Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public MFADataSource get() {
    return provideMFADataSource(prexRestApiProvider.get());
  }

  /**
   * javax.inject variant; the provider is adapted with Providers.asDaggerProvider.
   */
  public static DataSourceModule_ProvideMFADataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideMFADataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideMFADataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideMFADataSourceFactory(prexRestApiProvider);
  }

  /**
   * A null from the module surfaces as a NullPointerException.
   */
  public static MFADataSource provideMFADataSource(PrexRestApi prexRestApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideMFADataSource(prexRestApi));
  }
}
