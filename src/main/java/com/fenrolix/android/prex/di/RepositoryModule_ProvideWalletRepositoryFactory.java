/*
 * Supplies a WalletRepository built from a device helper, a network wallet source and an in-memory
 * wallet source. Each comes from its own provider, and
 * RepositoryModule.INSTANCE.provideWalletRepository assembles the repository. The graph creates
 * the factory through create and then calls get() on demand. Nothing is cached here, so each get()
 * builds the repository again through the module.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.WalletRepository;
import com.fenrolix.android.prex.data.datasources.rest.WalletMemoryDataSource;
import com.fenrolix.android.prex.data.datasources.rest.WalletNetworkDataSource;
import com.fenrolix.core.helpers.DeviceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideWalletRepositoryFactory implements Factory<WalletRepository> {
  /**
   * The three provider fields are set once in the constructor and are only dereferenced inside
   * get(), which defers resolving each dependency until a repository is requested.
   */
  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<WalletNetworkDataSource> walletNetworkDataSourceProvider;

  private final Provider<WalletMemoryDataSource> walletMemoryDataSourceProvider;

  public RepositoryModule_ProvideWalletRepositoryFactory(
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<WalletNetworkDataSource> walletNetworkDataSourceProvider,
      Provider<WalletMemoryDataSource> walletMemoryDataSourceProvider) {
    this.deviceHelperProvider = deviceHelperProvider;
    this.walletNetworkDataSourceProvider = walletNetworkDataSourceProvider;
    this.walletMemoryDataSourceProvider = walletMemoryDataSourceProvider;
  }

  @Override
  public final WalletRepository get() {
    // Arguments resolve left to right: the device helper first, then the network source, then the
    // memory source. A provider that throws stops the remaining lookups.
    return provideWalletRepository(deviceHelperProvider.get(), walletNetworkDataSourceProvider.get(), walletMemoryDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideWalletRepositoryFactory create(
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<WalletNetworkDataSource> walletNetworkDataSourceProvider,
      javax.inject.Provider<WalletMemoryDataSource> walletMemoryDataSourceProvider) {
    // Adapts the javax.inject.Provider arguments with Providers.asDaggerProvider so they fit the
    // dagger.internal.Provider fields.
    return new RepositoryModule_ProvideWalletRepositoryFactory(Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(walletNetworkDataSourceProvider), Providers.asDaggerProvider(walletMemoryDataSourceProvider));
  }

  public static RepositoryModule_ProvideWalletRepositoryFactory create(
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<WalletNetworkDataSource> walletNetworkDataSourceProvider,
      Provider<WalletMemoryDataSource> walletMemoryDataSourceProvider) {
    return new RepositoryModule_ProvideWalletRepositoryFactory(deviceHelperProvider, walletNetworkDataSourceProvider, walletMemoryDataSourceProvider);
  }

  public static WalletRepository provideWalletRepository(DeviceHelper deviceHelper,
      WalletNetworkDataSource walletNetworkDataSource,
      WalletMemoryDataSource walletMemoryDataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // can rely on a non-null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideWalletRepository(deviceHelper, walletNetworkDataSource, walletMemoryDataSource));
  }
}
