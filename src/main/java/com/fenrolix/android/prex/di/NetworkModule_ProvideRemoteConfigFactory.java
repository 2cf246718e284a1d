/*
 * Supplies a `FirebaseRemoteConfig` built from the device helper. `get()` resolves the
 * `DeviceHelper` provider, passes it to `NetworkModule.provideRemoteConfig`, and rejects a null
 * result.
 */
package com.fenrolix.android.prex.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrolix.core.helpers.DeviceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final Provider<DeviceHelper> deviceHelperProvider;

  public NetworkModule_ProvideRemoteConfigFactory(Provider<DeviceHelper> deviceHelperProvider) {
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // The device helper is resolved and the module is called again on each `get()`. Whether the
    // same `FirebaseRemoteConfig` comes back each time is decided by the module, not by this
    // factory.
    return provideRemoteConfig(deviceHelperProvider.get());
  }

  public static NetworkModule_ProvideRemoteConfigFactory create(
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    return new NetworkModule_ProvideRemoteConfigFactory(Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static NetworkModule_ProvideRemoteConfigFactory create(
      Provider<DeviceHelper> deviceHelperProvider) {
    return new NetworkModule_ProvideRemoteConfigFactory(deviceHelperProvider);
  }

  /**
   * `checkNotNullFromProvides` throws a `NullPointerException` if the module returns null, so
   * every caller of `get()` gets a usable remote config object.
   */
  public static FirebaseRemoteConfig provideRemoteConfig(DeviceHelper deviceHelper) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteConfig(deviceHelper));
  }
}
