/*
 * Builds a RemoteConfigRepositoryV2 from a FirebaseRemoteConfig and a DeviceHelper. Both are
 * passed to RepositoryModule.INSTANCE.provideRemoteConfigHelperV2 through a null-checked static
 * method, and both dependencies stay behind providers until get() is called.
 */
package com.fenrolix.android.prex.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideRemoteConfigHelperV2Factory implements Factory<RemoteConfigRepositoryV2> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public RepositoryModule_ProvideRemoteConfigHelperV2Factory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public RemoteConfigRepositoryV2 get() {
    // Java evaluates arguments left to right, so the remote config provider is resolved before the
    // device helper provider; neither result is kept after the call.
    return provideRemoteConfigHelperV2(remoteConfigProvider.get(), deviceHelperProvider.get());
  }

  public static RepositoryModule_ProvideRemoteConfigHelperV2Factory create(
      javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    // Each javax.inject.Provider is wrapped separately, because both must be adapted before the
    // constructor will accept them.
    return new RepositoryModule_ProvideRemoteConfigHelperV2Factory(Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static RepositoryModule_ProvideRemoteConfigHelperV2Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // Passes both dagger Providers through unchanged, in the same order.
    return new RepositoryModule_ProvideRemoteConfigHelperV2Factory(remoteConfigProvider, deviceHelperProvider);
  }

  public static RemoteConfigRepositoryV2 provideRemoteConfigHelperV2(
      FirebaseRemoteConfig remoteConfig, DeviceHelper deviceHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRemoteConfigHelperV2(remoteConfig, deviceHelper));
  }
}
