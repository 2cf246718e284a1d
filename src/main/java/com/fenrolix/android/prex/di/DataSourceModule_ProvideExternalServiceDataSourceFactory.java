/*
 * Creates an ExternalServiceDataSource from the ZendeskApi dependency rather than from
 * PrexRestApi. get() resolves zendeskApiProvider, then provideExternalServiceDataSource delegates
 * to DataSourceModule.INSTANCE and checks that the result is non-null. The factory holds no result
 * of its own, so repeated get() calls repeat the module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.ExternalServiceDataSource;
import com.fenrolix.android.prex.data.datasources.rest.ZendeskApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideExternalServiceDataSourceFactory implements Factory<ExternalServiceDataSource> {
  private final Provider<ZendeskApi> zendeskApiProvider;

  public DataSourceModule_ProvideExternalServiceDataSourceFactory(
      Provider<ZendeskApi> zendeskApiProvider) {
    this.zendeskApiProvider = zendeskApiProvider;
  }

  @Override
  public ExternalServiceDataSource get() {
    return provideExternalServiceDataSource(zendeskApiProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static DataSourceModule_ProvideExternalServiceDataSourceFactory create(
      javax.inject.Provider<ZendeskApi> zendeskApiProvider) {
    return new DataSourceModule_ProvideExternalServiceDataSourceFactory(Providers.asDaggerProvider(zendeskApiProvider));
  }

  public static DataSourceModule_ProvideExternalServiceDataSourceFactory create(
      Provider<ZendeskApi> zendeskApiProvider) {
    return new DataSourceModule_ProvideExternalServiceDataSourceFactory(zendeskApiProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException here.
   */
  public static ExternalServiceDataSource provideExternalServiceDataSource(ZendeskApi zendeskApi) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideExternalServiceDataSource(zendeskApi));
  }
}
