/*
 * Assembles a PendingOrderActionProcessor from eight dependencies: an order repository, a
 * websocket repository, a snapshot repository, analytics and device helpers, an HTTP error
 * handler, a message handler and a resource helper. The factory keeps a provider for each and
 * resolves them only when get() runs, once per call, in parameter order. It then delegates to the
 * static providePendingOrderActionProcessor. That method asks ActionProcessorModule.INSTANCE to
 * build the processor and rejects a null result. The create overloads differ only in whether the
 * providers need adapting from javax.inject first.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.order.domain.open.repository.OrderRepository;
import com.fenrolix.order.domain.pending.PendingOrderActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvidePendingOrderActionProcessorFactory implements Factory<PendingOrderActionProcessor> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Stores the eight providers exactly as passed. None is invoked, so no order, socket or snapshot
   * dependency is created at construction time.
   */
  public ActionProcessorModule_ProvidePendingOrderActionProcessorFactory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public PendingOrderActionProcessor get() {
    // Arguments resolve left to right, starting with the order repository and ending with the
    // resource helper. If any provider throws, the ones after it are not called and no processor
    // is built. Each call asks the module anew, with no caching here.
    return providePendingOrderActionProcessor(orderRepositoryProvider.get(), webSocketRepositoryProvider.get(), snapshotRepositoryProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), httpErrorHandlerProvider.get(), messageHandlerProvider.get(), resourceHelperProvider.get());
  }

  public static ActionProcessorModule_ProvidePendingOrderActionProcessorFactory create(
      javax.inject.Provider<OrderRepository> orderRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    // Each javax.inject provider is adapted by Providers.asDaggerProvider before construction. The
    // eight wrapped providers keep the constructor's parameter order.
    return new ActionProcessorModule_ProvidePendingOrderActionProcessorFactory(Providers.asDaggerProvider(orderRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  public static ActionProcessorModule_ProvidePendingOrderActionProcessorFactory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    // Takes Dagger providers as they are and forwards them unchanged to the constructor.
    return new ActionProcessorModule_ProvidePendingOrderActionProcessorFactory(orderRepositoryProvider, webSocketRepositoryProvider, snapshotRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, httpErrorHandlerProvider, messageHandlerProvider, resourceHelperProvider);
  }

  public static PendingOrderActionProcessor providePendingOrderActionProcessor(
      OrderRepository orderRepository, WebSocketRepository webSocketRepository,
      SnapshotRepository snapshotRepository, AnalyticsHelper analyticsHelper,
      DeviceHelper deviceHelper, HttpErrorHandler httpErrorHandler, MessageHandler messageHandler,
      ResourceHelper resourceHelper) {
    // The module's return value passes through checkNotNullFromProvides, which throws on null.
    // Injection sites therefore get either a processor or an exception, never null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.providePendingOrderActionProcessor(orderRepository, webSocketRepository, snapshotRepository, analyticsHelper, deviceHelper, httpErrorHandler, messageHandler, resourceHelper));
  }
}
