/*
 * Creates a PnLHistoryActionProcessor by resolving seven dependencies from providers and passing
 * them to ActionProcessorModule.INSTANCE. The dependencies are a websocket data source, snapshot,
 * history and asset repositories, analytics and device helpers, and an HTTP error handler.
 * Construction only records the providers. get() calls each one once per invocation, in parameter
 * order, then uses the static providePnLHistoryActionProcessor, which insists on a non-null
 * result. The same static method serves callers that already hold the dependencies and want no
 * providers involved.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.HistoryRepository;
import com.fenrolix.android.domain.domain.history.PnLHistoryActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.AssetRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvidePnLHistoryActionProcessorFactory implements Factory<PnLHistoryActionProcessor> {
  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Records the seven providers without calling them. Building the dependencies waits until get().
   */
  public ActionProcessorModule_ProvidePnLHistoryActionProcessorFactory(
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public PnLHistoryActionProcessor get() {
    // Java evaluates these calls left to right, from the websocket data source to the device
    // helper. An exception in one provider leaves the rest uncalled. Repeated calls resolve
    // everything again and ask the module each time.
    return providePnLHistoryActionProcessor(webSocketDataSourceProvider.get(), snapshotRepositoryProvider.get(), historyRepositoryProvider.get(), assetRepositoryProvider.get(), analyticsHelperProvider.get(), httpErrorHandlerProvider.get(), deviceHelperProvider.get());
  }

  public static ActionProcessorModule_ProvidePnLHistoryActionProcessorFactory create(
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<HistoryRepository> historyRepositoryProvider,
      javax.inject.Provider<AssetRepository> assetRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so it matches the field
    // type. The seven providers are passed in the constructor's order.
    return new ActionProcessorModule_ProvidePnLHistoryActionProcessorFactory(Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(historyRepositoryProvider), Providers.asDaggerProvider(assetRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static ActionProcessorModule_ProvidePnLHistoryActionProcessorFactory create(
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // Dagger-typed providers go directly to the constructor with no adapting.
    return new ActionProcessorModule_ProvidePnLHistoryActionProcessorFactory(webSocketDataSourceProvider, snapshotRepositoryProvider, historyRepositoryProvider, assetRepositoryProvider, analyticsHelperProvider, httpErrorHandlerProvider, deviceHelperProvider);
  }

  public static PnLHistoryActionProcessor providePnLHistoryActionProcessor(
      WebSocketDataSource webSocketDataSource, SnapshotRepository snapshotRepository,
      HistoryRepository historyRepository, AssetRepository assetRepository,
      AnalyticsHelper analyticsHelper, HttpErrorHandler httpErrorHandler,
      DeviceHelper deviceHelper) {
    // checkNotNullFromProvides throws if the module returns null, so a missing processor fails
    // here instead of later at the point of use.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.providePnLHistoryActionProcessor(webSocketDataSource, snapshotRepository, historyRepository, assetRepository, analyticsHelper, httpErrorHandler, deviceHelper));
  }
}
