/*
 * Supplies a CommunityRepository by resolving a CommunityNetworkDataSource and handing it to
 * RepositoryModule.INSTANCE.provideCommunityRepository. The constructor only stores the provider;
 * the data source is requested only when get runs, and a fresh module call is made every time
 * because nothing is kept between calls.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.CommunityNetworkDataSource;
import com.fenrolix.core.repository.CommunityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideCommunityRepositoryFactory implements Factory<CommunityRepository> {
  /**
   * Held for the factory's lifetime and queried anew on each get.
   */
  private final Provider<CommunityNetworkDataSource> communityNetworkDataSourceProvider;

  public RepositoryModule_ProvideCommunityRepositoryFactory(
      Provider<CommunityNetworkDataSource> communityNetworkDataSourceProvider) {
    this.communityNetworkDataSourceProvider = communityNetworkDataSourceProvider;
  }

  @Override
  public CommunityRepository get() {
    // One provider lookup plus one module call per invocation; repeated calls do not reuse an
    // earlier repository from this class.
    return provideCommunityRepository(communityNetworkDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideCommunityRepositoryFactory create(
      javax.inject.Provider<CommunityNetworkDataSource> communityNetworkDataSourceProvider) {
    // The javax.inject variant adapts its argument with Providers.asDaggerProvider; the overload
    // below stores a dagger.internal.Provider as given.
    return new RepositoryModule_ProvideCommunityRepositoryFactory(Providers.asDaggerProvider(communityNetworkDataSourceProvider));
  }

  public static RepositoryModule_ProvideCommunityRepositoryFactory create(
      Provider<CommunityNetworkDataSource> communityNetworkDataSourceProvider) {
    return new RepositoryModule_ProvideCommunityRepositoryFactory(communityNetworkDataSourceProvider);
  }

  public static CommunityRepository provideCommunityRepository(
      CommunityNetworkDataSource communityNetworkDataSource) {
    // Callable without a factory instance when the data source is already in hand; a null module
    // result throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCommunityRepository(communityNetworkDataSource));
  }
}
