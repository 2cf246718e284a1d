/*
 * Supplies a UserRepository by pulling an auth data source, a user profile data source, an A/B
 * test data source and a shared-preference helper from four providers and passing them to
 * RepositoryModule.INSTANCE.provideUserRepository. The graph obtains the factory through one of
 * the two create overloads and then calls get() whenever a UserRepository is needed. The factory
 * keeps no repository of its own, so every get() asks the module again and passes the answer
 * through a null check.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.AuthNetworkDataSource;
import com.fenrolix.android.prex.data.datasources.rest.UserABTestDataSource;
import com.fenrolix.android.prex.data.datasources.rest.UserProfileNetworkDataSource;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  /**
   * The providers are fixed at construction and read only by get(). They hold how to obtain each
   * dependency, not the dependency itself, so lookup waits until get() runs.
   */
  private final Provider<AuthNetworkDataSource> authNetworkDataSourceProvider;

  private final Provider<UserProfileNetworkDataSource> userProfileDataSourceProvider;

  private final Provider<UserABTestDataSource> userABTestDataSourceProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(
      Provider<AuthNetworkDataSource> authNetworkDataSourceProvider,
      Provider<UserProfileNetworkDataSource> userProfileDataSourceProvider,
      Provider<UserABTestDataSource> userABTestDataSourceProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.authNetworkDataSourceProvider = authNetworkDataSourceProvider;
    this.userProfileDataSourceProvider = userProfileDataSourceProvider;
    this.userABTestDataSourceProvider = userABTestDataSourceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public final UserRepository get() {
    // Java evaluates these arguments left to right, so the auth source is resolved first and the
    // preference helper last. If one provider throws, the later ones are never asked and no
    // repository is built.
    return provideUserRepository(authNetworkDataSourceProvider.get(), userProfileDataSourceProvider.get(), userABTestDataSourceProvider.get(), preferenceHelperProvider.get());
  }

  /**
   * Each javax.inject.Provider is adapted with Providers.asDaggerProvider because the constructor
   * accepts only dagger.internal.Provider.
   */
  public static RepositoryModule_ProvideUserRepositoryFactory create(
      javax.inject.Provider<AuthNetworkDataSource> authNetworkDataSourceProvider,
      javax.inject.Provider<UserProfileNetworkDataSource> userProfileDataSourceProvider,
      javax.inject.Provider<UserABTestDataSource> userABTestDataSourceProvider,
      javax.inject.Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(Providers.asDaggerProvider(authNetworkDataSourceProvider), Providers.asDaggerProvider(userProfileDataSourceProvider), Providers.asDaggerProvider(userABTestDataSourceProvider), Providers.asDaggerProvider(preferenceHelperProvider));
  }

  /**
   * Callers that already hold dagger.internal.Provider values use this overload, which stores them
   * as given with no adapter.
   */
  public static RepositoryModule_ProvideUserRepositoryFactory create(
      Provider<AuthNetworkDataSource> authNetworkDataSourceProvider,
      Provider<UserProfileNetworkDataSource> userProfileDataSourceProvider,
      Provider<UserABTestDataSource> userABTestDataSourceProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(authNetworkDataSourceProvider, userProfileDataSourceProvider, userABTestDataSourceProvider, preferenceHelperProvider);
  }

  public static UserRepository provideUserRepository(AuthNetworkDataSource authNetworkDataSource,
      UserProfileNetworkDataSource userProfileNetworkDataSource,
      UserABTestDataSource userABTestDataSource, SharedPreferenceHelper sharedPreferenceHelper) {
    // A null return from the module becomes a NullPointerException here, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository(authNetworkDataSource, userProfileNetworkDataSource, userABTestDataSource, sharedPreferenceHelper));
  }
}
