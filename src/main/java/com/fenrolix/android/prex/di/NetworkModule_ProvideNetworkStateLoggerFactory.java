/*
 * Supplies a `NetworkStateLogger` built from the API endpoint and the device helper. `get()`
 * resolves both providers and passes the values to `NetworkModule.provideNetworkStateLogger`,
 * whose result must be non-null. The two `create` overloads accept either `javax.inject` or Dagger
 * providers, adapting the former with `Providers.asDaggerProvider`, and both reach the same
 * constructor.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.data.config.PrexApiEndpoint;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.NetworkStateLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideNetworkStateLoggerFactory implements Factory<NetworkStateLogger> {
  private final Provider<PrexApiEndpoint> prexApiEndpointProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Stores both providers without resolving them, so neither the endpoint nor the device helper is
   * built until `get()` is called.
   */
  public NetworkModule_ProvideNetworkStateLoggerFactory(
      Provider<PrexApiEndpoint> prexApiEndpointProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.prexApiEndpointProvider = prexApiEndpointProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public NetworkStateLogger get() {
    // The endpoint is resolved before the device helper because Java evaluates arguments left to
    // right. If resolving the endpoint throws, the device helper is never requested. Each call
    // builds a new logger, because the factory caches nothing.
    return provideNetworkStateLogger(prexApiEndpointProvider.get(), deviceHelperProvider.get());
  }

  public static NetworkModule_ProvideNetworkStateLoggerFactory create(
      javax.inject.Provider<PrexApiEndpoint> prexApiEndpointProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    return new NetworkModule_ProvideNetworkStateLoggerFactory(Providers.asDaggerProvider(prexApiEndpointProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static NetworkModule_ProvideNetworkStateLoggerFactory create(
      Provider<PrexApiEndpoint> prexApiEndpointProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new NetworkModule_ProvideNetworkStateLoggerFactory(prexApiEndpointProvider, deviceHelperProvider);
  }

  /**
   * Forwards both values unchanged to `NetworkModule.INSTANCE`. `checkNotNullFromProvides` throws
   * a `NullPointerException` if the module returns null, so callers of `get()` can rely on a
   * non-null logger.
   */
  public static NetworkStateLogger provideNetworkStateLogger(PrexApiEndpoint prexApiEndpoint,
      DeviceHelper deviceHelper) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkStateLogger(prexApiEndpoint, deviceHelper));
  }
}
