/*
 * Provides a DeveloperModeActionProcessor to Dagger through Factory. Each get() reads three
 * providers and passes their values to the static provideDeveloperModeActionProcessor, which calls
 * ActionProcessorModule.INSTANCE and throws on a null result. Both create overloads end at the
 * same constructor.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.developerMode.DeveloperModeActionProcessor;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideDeveloperModeActionProcessorFactory implements Factory<DeveloperModeActionProcessor> {
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Holds the RemoteConfigRepositoryV2 binding and feeds the third parameter of the module method.
   */
  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryProvider;

  /**
   * Stores the three providers unchecked; nothing is resolved until get().
   */
  public ActionProcessorModule_ProvideDeveloperModeActionProcessorFactory(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryProvider) {
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * No caching: every call resolves all three providers, in order, and asks the module for a
   * processor again.
   */
  @Override
  public DeveloperModeActionProcessor get() {
    return provideDeveloperModeActionProcessor(sharedPreferenceHelperProvider.get(), deviceHelperProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so they fit the dagger.internal
   * field type.
   */
  public static ActionProcessorModule_ProvideDeveloperModeActionProcessorFactory create(
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryProvider) {
    return new ActionProcessorModule_ProvideDeveloperModeActionProcessorFactory(Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  /**
   * Takes dagger.internal providers as they are.
   */
  public static ActionProcessorModule_ProvideDeveloperModeActionProcessorFactory create(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryProvider) {
    return new ActionProcessorModule_ProvideDeveloperModeActionProcessorFactory(sharedPreferenceHelperProvider, deviceHelperProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Usable with plain instances, without a factory; get() routes through it as well.
   */
  public static DeveloperModeActionProcessor provideDeveloperModeActionProcessor(
      SharedPreferenceHelper sharedPreferenceHelper, DeviceHelper deviceHelper,
      RemoteConfigRepositoryV2 remoteConfigRepository) {
    // Preconditions.checkNotNullFromProvides makes a null from the module fail here with a
    // NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideDeveloperModeActionProcessor(sharedPreferenceHelper, deviceHelper, remoteConfigRepository));
  }
}
