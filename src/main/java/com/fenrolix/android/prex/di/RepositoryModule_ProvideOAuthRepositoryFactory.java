/*
 * Creates an OAuthRepository from an AuthNetworkDataSource by delegating to
 * RepositoryModule.INSTANCE.provideOAuthRepository. Callers reach it either through get() or
 * directly through the static method with a data source already in hand.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.AuthNetworkDataSource;
import com.fenrolix.auth.oauth.repository.OAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideOAuthRepositoryFactory implements Factory<OAuthRepository> {
  private final Provider<AuthNetworkDataSource> dataSourceProvider;

  public RepositoryModule_ProvideOAuthRepositoryFactory(
      Provider<AuthNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public OAuthRepository get() {
    // Fetches the data source on every call, so this factory keeps no instance between calls.
    return provideOAuthRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideOAuthRepositoryFactory create(
      javax.inject.Provider<AuthNetworkDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideOAuthRepositoryFactory(Providers.asDaggerProvider(dataSourceProvider));
  }

  public static RepositoryModule_ProvideOAuthRepositoryFactory create(
      Provider<AuthNetworkDataSource> dataSourceProvider) {
    // Stores the given dagger Provider as is, with no wrapping.
    return new RepositoryModule_ProvideOAuthRepositoryFactory(dataSourceProvider);
  }

  public static OAuthRepository provideOAuthRepository(AuthNetworkDataSource dataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOAuthRepository(dataSource));
  }
}
