/*
 * Builds a RemoteConfigRepository, despite the Helper in the names, from four dependencies: the
 * FirebaseRemoteConfig instance, a DeviceHelper, a DatadogHelper and a SharedPreferenceHelper.
 * get() pulls one value from each provider and passes them through the static method to
 * HelperModule.INSTANCE.provideRemoteConfigHelper, whose result is checked for null. The factory
 * keeps no repository, so each get() call returns whatever the module produces at that moment.
 */
package com.fenrolix.android.prex.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrolix.core.helpers.DatadogHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideRemoteConfigHelperFactory implements Factory<RemoteConfigRepository> {
  /**
   * Each of the four providers is read once per get() call, in the order the fields are declared.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<DatadogHelper> datadogHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPrefProvider;

  public HelperModule_ProvideRemoteConfigHelperFactory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<DeviceHelper> deviceHelperProvider, Provider<DatadogHelper> datadogHelperProvider,
      Provider<SharedPreferenceHelper> sharedPrefProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.datadogHelperProvider = datadogHelperProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // Java evaluates these arguments left to right, so remote config is resolved first and the
    // shared-preference helper last. If one provider throws, the later providers are never read.
    return provideRemoteConfigHelper(remoteConfigProvider.get(), deviceHelperProvider.get(), datadogHelperProvider.get(), sharedPrefProvider.get());
  }

  public static HelperModule_ProvideRemoteConfigHelperFactory create(
      javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<DatadogHelper> datadogHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPrefProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider separately, and the argument
    // order must match the constructor's.
    return new HelperModule_ProvideRemoteConfigHelperFactory(Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(datadogHelperProvider), Providers.asDaggerProvider(sharedPrefProvider));
  }

  public static HelperModule_ProvideRemoteConfigHelperFactory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<DeviceHelper> deviceHelperProvider, Provider<DatadogHelper> datadogHelperProvider,
      Provider<SharedPreferenceHelper> sharedPrefProvider) {
    return new HelperModule_ProvideRemoteConfigHelperFactory(remoteConfigProvider, deviceHelperProvider, datadogHelperProvider, sharedPrefProvider);
  }

  public static RemoteConfigRepository provideRemoteConfigHelper(
      FirebaseRemoteConfig remoteConfig, DeviceHelper deviceHelper, DatadogHelper datadogHelper,
      SharedPreferenceHelper sharedPref) {
    // If the module returns null, this raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideRemoteConfigHelper(remoteConfig, deviceHelper, datadogHelper, sharedPref));
  }
}
