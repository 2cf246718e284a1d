/*
 * Supplies a MaintenanceDataSource that needs both a PrexRestApiV2 and an OkHttpClient. get()
 * resolves the API provider first, then the client provider, and passes both to
 * provideMaintenanceDataSource, which delegates to DataSourceModule.INSTANCE and refuses a null
 * result. The factory stores only the two providers, so each get() repeats both lookups and the
 * module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.MaintenanceDataSource;
import com.fenrolix.android.prex.data.datasources.rest.PrexRestApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class DataSourceModule_ProvideMaintenanceDataSourceFactory implements Factory<MaintenanceDataSource> {
  private final Provider<PrexRestApiV2> prexRestApiV2Provider;

  /**
   * Supplies the HTTP client handed to the module alongside the V2 API.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataSourceModule_ProvideMaintenanceDataSourceFactory(
      Provider<PrexRestApiV2> prexRestApiV2Provider, Provider<OkHttpClient> okHttpClientProvider) {
    this.prexRestApiV2Provider = prexRestApiV2Provider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MaintenanceDataSource get() {
    return provideMaintenanceDataSource(prexRestApiV2Provider.get(), okHttpClientProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped on its own by Providers.asDaggerProvider.
   */
  public static DataSourceModule_ProvideMaintenanceDataSourceFactory create(
      javax.inject.Provider<PrexRestApiV2> prexRestApiV2Provider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new DataSourceModule_ProvideMaintenanceDataSourceFactory(Providers.asDaggerProvider(prexRestApiV2Provider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static DataSourceModule_ProvideMaintenanceDataSourceFactory create(
      Provider<PrexRestApiV2> prexRestApiV2Provider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataSourceModule_ProvideMaintenanceDataSourceFactory(prexRestApiV2Provider, okHttpClientProvider);
  }

  /**
   * Parameters follow the module method's order, the API and then the client. A null return throws
   * NullPointerException.
   */
  public static MaintenanceDataSource provideMaintenanceDataSource(PrexRestApiV2 prexRestApiV2,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideMaintenanceDataSource(prexRestApiV2, okHttpClient));
  }
}
