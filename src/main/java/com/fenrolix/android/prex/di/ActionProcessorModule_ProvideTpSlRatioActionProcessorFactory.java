/*
 * Supplies a TpSlRatioActionProcessor to the dependency graph. It stores nine providers and
 * resolves all of them on every get(), then hands the values to
 * ActionProcessorModule.INSTANCE.provideTpSlRatioActionProcessor through the static provide
 * method, which also rejects a null result. Compared with the TpSl factory above, it adds
 * snapshot, device and remote-config dependencies and does not take an ExperimentHelper. Both
 * create overloads end in the same constructor. No processor is kept between calls, so each get()
 * runs the module method again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.navigation.CommonRouter;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.order.domain.open.repository.OrderRepository;
import com.fenrolix.order.domain.tpsl.ratio.TpSlRatioActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger Factory whose only state is nine final provider fields assigned once during construction;
 * get() reads them and never changes them.
 */
public final class ActionProcessorModule_ProvideTpSlRatioActionProcessorFactory implements Factory<TpSlRatioActionProcessor> {
  /**
   * The fields are declared in the same order as the module method's parameters, and get() relies
   * on that order when it passes the resolved values positionally.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<CommonRouter> commonRouterProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Only stores references and calls no provider, so a dependency that is costly to build is not
   * created until get() runs. A null provider passes through here unchecked and surfaces as a
   * NullPointerException at get().
   */
  public ActionProcessorModule_ProvideTpSlRatioActionProcessorFactory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<CommonRouter> commonRouterProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.commonRouterProvider = commonRouterProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public final TpSlRatioActionProcessor get() {
    // Each call asks every provider again; no value is held from an earlier call. Resolution runs
    // left to right. For example, if deviceHelperProvider (fourth) throws, the order, snapshot and
    // analytics providers have already been called, the remaining five are skipped, and no
    // processor is built.
    return provideTpSlRatioActionProcessor(orderRepositoryProvider.get(), snapshotRepositoryProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), messageHandlerProvider.get(), commonRouterProvider.get(), httpErrorHandlerProvider.get(), webSocketRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Entry point for javax.inject providers. Each one is adapted with Providers.asDaggerProvider
   * before reaching the constructor, which accepts only Dagger's Provider type.
   */
  public static ActionProcessorModule_ProvideTpSlRatioActionProcessorFactory create(
      javax.inject.Provider<OrderRepository> orderRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<CommonRouter> commonRouterProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ActionProcessorModule_ProvideTpSlRatioActionProcessorFactory(Providers.asDaggerProvider(orderRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(commonRouterProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  /**
   * Entry point for callers that already hold Dagger providers; it forwards them unchanged.
   */
  public static ActionProcessorModule_ProvideTpSlRatioActionProcessorFactory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<CommonRouter> commonRouterProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ActionProcessorModule_ProvideTpSlRatioActionProcessorFactory(orderRepositoryProvider, snapshotRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, messageHandlerProvider, commonRouterProvider, httpErrorHandlerProvider, webSocketRepositoryProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Static and stateless, so it can build a processor from plain dependency objects without a
   * factory instance. The nine parameters are positional, and reordering them here without
   * reordering the module call would mix up same-position values only where their types allow it.
   */
  public static TpSlRatioActionProcessor provideTpSlRatioActionProcessor(
      OrderRepository orderRepository, SnapshotRepository snapshotRepository,
      AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper, MessageHandler messageHandler,
      CommonRouter commonRouter, HttpErrorHandler httpErrorHandler,
      WebSocketRepository webSocketRepository, RemoteConfigRepository remoteConfigRepository) {
    // Preconditions.checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException instead of letting a null processor reach the caller.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideTpSlRatioActionProcessor(orderRepository, snapshotRepository, analyticsHelper, deviceHelper, messageHandler, commonRouter, httpErrorHandler, webSocketRepository, remoteConfigRepository));
  }
}
