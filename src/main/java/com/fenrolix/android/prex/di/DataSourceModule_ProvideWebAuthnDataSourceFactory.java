/*
 * Produces WebAuthnNetworkDataSource objects: get() asks its provider for a PrexRestApi and passes
 * it to DataSourceModule.INSTANCE.provideWebAuthnDataSource through the static helper, which
 * checks the result for null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;
import com.fenrolix.android.prex.data.datasources.rest.WebAuthnNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideWebAuthnDataSourceFactory implements Factory<WebAuthnNetworkDataSource> {
  /**
   * Holding the provider defers creating the PrexRestApi until a data source is actually
   * requested.
   */
  private final Provider<PrexRestApi> prexRestApiProvider;

  public DataSourceModule_ProvideWebAuthnDataSourceFactory(
      Provider<PrexRestApi> prexRestApiProvider) {
    this.prexRestApiProvider = prexRestApiProvider;
  }

  @Override
  public WebAuthnNetworkDataSource get() {
    // Each call goes back to the module; the factory holds no earlier result.
    return provideWebAuthnDataSource(prexRestApiProvider.get());
  }

  public static DataSourceModule_ProvideWebAuthnDataSourceFactory create(
      javax.inject.Provider<PrexRestApi> prexRestApiProvider) {
    // Wraps the javax.inject provider with asDaggerProvider before construction.
    return new DataSourceModule_ProvideWebAuthnDataSourceFactory(Providers.asDaggerProvider(prexRestApiProvider));
  }

  public static DataSourceModule_ProvideWebAuthnDataSourceFactory create(
      Provider<PrexRestApi> prexRestApiProvider) {
    return new DataSourceModule_ProvideWebAuthnDataSourceFactory(prexRestApiProvider);
  }

  public static WebAuthnNetworkDataSource provideWebAuthnDataSource(PrexRestApi prexRestApi) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideWebAuthnDataSource(prexRestApi));
  }
}
