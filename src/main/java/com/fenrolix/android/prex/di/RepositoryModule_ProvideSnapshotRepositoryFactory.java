/*
 * Assembles a SnapshotRepository from four dependencies: a network data source, an in-memory data
 * source, a SharedPreferenceHelper and an AppStartTTIHelper. The constructor only stores their
 * providers. get() resolves all four and passes them, in that order, to
 * RepositoryModule.INSTANCE.provideSnapshotRepository through the null-checked static method. The
 * two create overloads differ only in whether each provider must first be wrapped.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.SnapshotInMemoryDataSource;
import com.fenrolix.android.prex.data.datasources.rest.SnapshotNetworkDataSource;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.tti.AppStartTTIHelper;
import com.fenrolix.core.repository.SnapshotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideSnapshotRepositoryFactory implements Factory<SnapshotRepository> {
  private final Provider<SnapshotNetworkDataSource> networkDataSourceProvider;

  private final Provider<SnapshotInMemoryDataSource> inMemoryDataSourceProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  private final Provider<AppStartTTIHelper> appStartTTIHelperProvider;

  /**
   * The four providers arrive in the same order as the module method's parameters, and every
   * create overload and get() keeps that order.
   */
  public RepositoryModule_ProvideSnapshotRepositoryFactory(
      Provider<SnapshotNetworkDataSource> networkDataSourceProvider,
      Provider<SnapshotInMemoryDataSource> inMemoryDataSourceProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.inMemoryDataSourceProvider = inMemoryDataSourceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appStartTTIHelperProvider = appStartTTIHelperProvider;
  }

  @Override
  public SnapshotRepository get() {
    // Arguments are evaluated left to right, so the providers resolve in the order network,
    // in-memory, preferences, TTI helper; if an earlier one throws, the later ones are never
    // resolved.
    return provideSnapshotRepository(networkDataSourceProvider.get(), inMemoryDataSourceProvider.get(), preferenceHelperProvider.get(), appStartTTIHelperProvider.get());
  }

  public static RepositoryModule_ProvideSnapshotRepositoryFactory create(
      javax.inject.Provider<SnapshotNetworkDataSource> networkDataSourceProvider,
      javax.inject.Provider<SnapshotInMemoryDataSource> inMemoryDataSourceProvider,
      javax.inject.Provider<SharedPreferenceHelper> preferenceHelperProvider,
      javax.inject.Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    // Each of the four javax.inject.Provider arguments is wrapped on its own before it reaches the
    // constructor.
    return new RepositoryModule_ProvideSnapshotRepositoryFactory(Providers.asDaggerProvider(networkDataSourceProvider), Providers.asDaggerProvider(inMemoryDataSourceProvider), Providers.asDaggerProvider(preferenceHelperProvider), Providers.asDaggerProvider(appStartTTIHelperProvider));
  }

  public static RepositoryModule_ProvideSnapshotRepositoryFactory create(
      Provider<SnapshotNetworkDataSource> networkDataSourceProvider,
      Provider<SnapshotInMemoryDataSource> inMemoryDataSourceProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider,
      Provider<AppStartTTIHelper> appStartTTIHelperProvider) {
    // Dagger Providers are passed straight through, in the same order.
    return new RepositoryModule_ProvideSnapshotRepositoryFactory(networkDataSourceProvider, inMemoryDataSourceProvider, preferenceHelperProvider, appStartTTIHelperProvider);
  }

  public static SnapshotRepository provideSnapshotRepository(
      SnapshotNetworkDataSource networkDataSource, SnapshotInMemoryDataSource inMemoryDataSource,
      SharedPreferenceHelper preferenceHelper, AppStartTTIHelper appStartTTIHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSnapshotRepository(networkDataSource, inMemoryDataSource, preferenceHelper, appStartTTIHelper));
  }
}
