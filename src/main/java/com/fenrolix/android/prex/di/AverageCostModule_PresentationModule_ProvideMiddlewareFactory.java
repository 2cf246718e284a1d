/*
 * Builds an AverageCostMiddleware by passing ten dependencies to
 * AverageCostModule.PresentationModule.provideMiddleware. The constructor stores the module and
 * one provider for each dependency. get() pulls a value from each provider in parameter order and
 * passes them to the static provideMiddleware, which calls the module and rejects a null result.
 * The two create overloads differ only in whether the providers must first be wrapped into
 * Dagger's internal Provider type. The factory keeps no instance of its own, so every get() call
 * re-queries every provider and asks the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.navigation.CommonRouter;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.order.domain.averageCost.AverageCostMiddleware;
import com.fenrolix.order.domain.averageCost.repository.AverageCostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AverageCostModule_PresentationModule_ProvideMiddlewareFactory implements Factory<AverageCostMiddleware> {
  /**
   * Module object whose provideMiddleware method does the actual construction; the factory holds
   * it but does not create it, so the caller controls its lifetime and any state it keeps.
   */
  private final AverageCostModule.PresentationModule module;

  private final Provider<AverageCostRepository> averageCostRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<CommonRouter> commonRouterProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Stores each provider without calling it, so no dependency is resolved until get() runs; null
   * arguments are not checked here and would only fail later inside get().
   */
  public AverageCostModule_PresentationModule_ProvideMiddlewareFactory(
      AverageCostModule.PresentationModule module,
      Provider<AverageCostRepository> averageCostRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<CommonRouter> commonRouterProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.module = module;
    this.averageCostRepositoryProvider = averageCostRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.commonRouterProvider = commonRouterProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public AverageCostMiddleware get() {
    // Java evaluates arguments left to right, so the providers are queried in this order:
    // repository, snapshot, websocket repository, websocket data source, error handler, router,
    // message handler, device, analytics, resource. If one throws, the later ones are never asked
    // and no middleware is built.
    return provideMiddleware(module, averageCostRepositoryProvider.get(), snapshotRepositoryProvider.get(), webSocketRepositoryProvider.get(), webSocketDataSourceProvider.get(), httpErrorHandlerProvider.get(), commonRouterProvider.get(), messageHandlerProvider.get(), deviceHelperProvider.get(), analyticsHelperProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider, because
   * the constructor only takes Dagger's internal Provider type.
   */
  public static AverageCostModule_PresentationModule_ProvideMiddlewareFactory create(
      AverageCostModule.PresentationModule module,
      javax.inject.Provider<AverageCostRepository> averageCostRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<CommonRouter> commonRouterProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    return new AverageCostModule_PresentationModule_ProvideMiddlewareFactory(module, Providers.asDaggerProvider(averageCostRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(webSocketDataSourceProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(commonRouterProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  /**
   * Takes providers that already have Dagger's internal Provider type and passes them straight
   * through without wrapping.
   */
  public static AverageCostModule_PresentationModule_ProvideMiddlewareFactory create(
      AverageCostModule.PresentationModule module,
      Provider<AverageCostRepository> averageCostRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<CommonRouter> commonRouterProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new AverageCostModule_PresentationModule_ProvideMiddlewareFactory(module, averageCostRepositoryProvider, snapshotRepositoryProvider, webSocketRepositoryProvider, webSocketDataSourceProvider, httpErrorHandlerProvider, commonRouterProvider, messageHandlerProvider, deviceHelperProvider, analyticsHelperProvider, resourceHelperProvider);
  }

  /**
   * Static entry point that works without a factory instance, for example when the dependencies
   * are already at hand. checkNotNullFromProvides throws a NullPointerException if the module
   * method returns null, so this path never hands null to a caller.
   */
  public static AverageCostMiddleware provideMiddleware(AverageCostModule.PresentationModule instance,
      AverageCostRepository averageCostRepository, SnapshotRepository snapshotRepository,
      WebSocketRepository webSocketRepository, WebSocketDataSource webSocketDataSource,
      HttpErrorHandler httpErrorHandler, CommonRouter commonRouter, MessageHandler messageHandler,
      DeviceHelper deviceHelper, AnalyticsHelper analyticsHelper, ResourceHelper resourceHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMiddleware(averageCostRepository, snapshotRepository, webSocketRepository, webSocketDataSource, httpErrorHandler, commonRouter, messageHandler, deviceHelper, analyticsHelper, resourceHelper));
  }
}
