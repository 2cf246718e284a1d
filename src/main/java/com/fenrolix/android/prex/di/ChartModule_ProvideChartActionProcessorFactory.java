/*
 * Yields a ChartActionProcessor by passing six dependencies to
 * ChartModule.provideChartActionProcessor: the websocket and snapshot repositories, the analytics,
 * device and shared-preference helpers, and the remote config repository. The constructor only
 * records the module and the providers. get() resolves all six in declaration order and hands them
 * to the static method, which delegates to the module and rejects a null result. Nothing is cached
 * in the factory, so each get() re-queries every provider and calls the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.chart.domain.ChartActionProcessor;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChartModule_ProvideChartActionProcessorFactory implements Factory<ChartActionProcessor> {
  /**
   * Module instance supplied by the caller; all construction logic for the processor lives in its
   * provideChartActionProcessor method.
   */
  private final ChartModule module;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Only stores references, so a provider that would fail is not detected until get() calls it.
   */
  public ChartModule_ProvideChartActionProcessorFactory(ChartModule module,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public ChartActionProcessor get() {
    // Because arguments are evaluated left to right, the websocket repository is resolved first
    // and the remote config repository last. An exception from any provider aborts the call before
    // the module is reached.
    return provideChartActionProcessor(module, webSocketRepositoryProvider.get(), snapshotRepositoryProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), sharedPreferenceHelperProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Overload for javax.inject providers: each is adapted with Providers.asDaggerProvider before
   * reaching the constructor, whose parameters use Dagger's internal Provider type.
   */
  public static ChartModule_ProvideChartActionProcessorFactory create(ChartModule module,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ChartModule_ProvideChartActionProcessorFactory(module, Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  /**
   * Overload for providers that already have Dagger's internal type; they are stored as given,
   * with no adapter.
   */
  public static ChartModule_ProvideChartActionProcessorFactory create(ChartModule module,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ChartModule_ProvideChartActionProcessorFactory(module, webSocketRepositoryProvider, snapshotRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, sharedPreferenceHelperProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Lets callers build a processor from concrete dependencies without a factory. The argument
   * order here must match the module method's parameters, and checkNotNullFromProvides turns a
   * null result into a NullPointerException.
   */
  public static ChartActionProcessor provideChartActionProcessor(ChartModule instance,
      WebSocketRepository webSocketRepository, SnapshotRepository snapshotRepository,
      AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper,
      SharedPreferenceHelper sharedPreferenceHelper,
      RemoteConfigRepository remoteConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChartActionProcessor(webSocketRepository, snapshotRepository, analyticsHelper, deviceHelper, sharedPreferenceHelper, remoteConfigRepository));
  }
}
