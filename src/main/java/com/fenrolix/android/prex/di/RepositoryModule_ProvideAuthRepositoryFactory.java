/*
 * Builds an AuthRepository from two inputs, an AuthNetworkDataSource and a
 * RemoteConfigRepositoryV2, both supplied through providers held as fields. On each get(), both
 * providers are resolved, and the values are passed to RepositoryModule through the static
 * provideAuthRepository, which null-checks the result. Each create() makes a new factory over the
 * given providers, adapting javax.inject ones first.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.prex.data.datasources.rest.AuthNetworkDataSource;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  /**
   * Each provider is resolved only inside get(), so neither dependency is built when the factory
   * is constructed.
   */
  private final Provider<AuthNetworkDataSource> dataSourceProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  public RepositoryModule_ProvideAuthRepositoryFactory(
      Provider<AuthNetworkDataSource> dataSourceProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    this.dataSourceProvider = dataSourceProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
  }

  @Override
  public final AuthRepository get() {
    // Java evaluates arguments left to right, so the data source is obtained before the remote
    // config repository. If the first provider throws, the second is never called.
    return provideAuthRepository(dataSourceProvider.get(), remoteConfigRepositoryV2Provider.get());
  }

  /**
   * Wraps both javax.inject providers separately with Providers.asDaggerProvider so that they
   * match the constructor's Dagger Provider parameters.
   */
  public static RepositoryModule_ProvideAuthRepositoryFactory create(
      javax.inject.Provider<AuthNetworkDataSource> dataSourceProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider));
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(
      Provider<AuthNetworkDataSource> dataSourceProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(dataSourceProvider, remoteConfigRepositoryV2Provider);
  }

  /**
   * The parameter order here, data source then remote config, must match get() and the module
   * method. A null result throws a NullPointerException.
   */
  public static AuthRepository provideAuthRepository(AuthNetworkDataSource dataSource,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthRepository(dataSource, remoteConfigRepositoryV2));
  }
}
