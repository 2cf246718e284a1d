/*
 * Produces an AppStartTTIHelper for Dagger from a NetworkStateLogger and a DeviceHelper. The
 * constructor keeps a provider for each. get() asks the logger provider first and the device
 * provider second, then passes both to provideAppStartTTIHelper. That method delegates to
 * HelperModule.INSTANCE and throws if the module returns null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.NetworkStateLogger;
import com.fenrolix.core.helpers.tti.AppStartTTIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideAppStartTTIHelperFactory implements Factory<AppStartTTIHelper> {
  private final Provider<NetworkStateLogger> networkStateLoggerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public HelperModule_ProvideAppStartTTIHelperFactory(
      Provider<NetworkStateLogger> networkStateLoggerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.networkStateLoggerProvider = networkStateLoggerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public final AppStartTTIHelper get() {
    // Both dependencies are fetched again on every call; any caching of the helper is left to the
    // module or to whatever holds this factory.
    return provideAppStartTTIHelper(networkStateLoggerProvider.get(), deviceHelperProvider.get());
  }

  public static HelperModule_ProvideAppStartTTIHelperFactory create(
      javax.inject.Provider<NetworkStateLogger> networkStateLoggerProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so it fits the
    // dagger.internal.Provider fields.
    return new HelperModule_ProvideAppStartTTIHelperFactory(Providers.asDaggerProvider(networkStateLoggerProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static HelperModule_ProvideAppStartTTIHelperFactory create(
      Provider<NetworkStateLogger> networkStateLoggerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new HelperModule_ProvideAppStartTTIHelperFactory(networkStateLoggerProvider, deviceHelperProvider);
  }

  public static AppStartTTIHelper provideAppStartTTIHelper(NetworkStateLogger networkStateLogger,
      DeviceHelper deviceHelper) {
    // Fails with a NullPointerException rather than passing a null helper on to its consumers.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideAppStartTTIHelper(networkStateLogger, deviceHelper));
  }
}
