/*
 * Produces a WebAuthnRepository from a single WebAuthnNetworkDataSource. get() fetches the source
 * from its provider and hands it to RepositoryModule.INSTANCE.provideWebAuthnRepository, and a
 * null result fails with NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository;
import com.fenrolix.android.prex.data.datasources.rest.WebAuthnNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideWebAuthnRepositoryFactory implements Factory<WebAuthnRepository> {
  private final Provider<WebAuthnNetworkDataSource> dataSourceProvider;

  public RepositoryModule_ProvideWebAuthnRepositoryFactory(
      Provider<WebAuthnNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final WebAuthnRepository get() {
    // The data source is resolved lazily on each call, and the factory keeps no repository between
    // calls.
    return provideWebAuthnRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideWebAuthnRepositoryFactory create(
      javax.inject.Provider<WebAuthnNetworkDataSource> dataSourceProvider) {
    // Providers.asDaggerProvider adapts the javax.inject.Provider to the dagger.internal.Provider
    // type that the constructor requires.
    return new RepositoryModule_ProvideWebAuthnRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideWebAuthnRepositoryFactory create(
      Provider<WebAuthnNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideWebAuthnRepositoryFactory(dataSourceProvider);
  }

  public static WebAuthnRepository provideWebAuthnRepository(
      WebAuthnNetworkDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideWebAuthnRepository(dataSource));
  }
}
