/*
 * Builds RefereeViewModel instances for Dagger from three providers: the store, the remote config
 * repository and the device helper. Each get() resolves them and hands the values to newInstance.
 * The static create overloads accept either javax.inject providers, which are wrapped first, or
 * Dagger providers, which are taken as given.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referee;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefereeViewModel_Factory implements Factory<RefereeViewModel> {
  // Providers are kept instead of values, so every get() resolves its dependencies again.
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public RefereeViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.storeProvider = storeProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public RefereeViewModel get() {
    // Dependencies are resolved in constructor order, giving a fresh RefereeViewModel on each
    // call.
    return newInstance(storeProvider.get(), remoteConfigRepositoryProvider.get(), deviceHelperProvider.get());
  }

  public static RefereeViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    // Each javax.inject provider is wrapped to fit the Dagger provider fields.
    return new RefereeViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static RefereeViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new RefereeViewModel_Factory(storeProvider, remoteConfigRepositoryProvider, deviceHelperProvider);
  }

  // A static entry point for building the ViewModel from values already resolved, skipping the
  // providers.
  public static RefereeViewModel newInstance(Store<? extends AppState> store,
      RemoteConfigRepository remoteConfigRepository, DeviceHelper deviceHelper) {
    return new RefereeViewModel(store, remoteConfigRepository, deviceHelper);
  }
}
