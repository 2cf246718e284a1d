/*
 * Supplies a TpSlActionProcessor to the dependency graph by holding one provider per dependency
 * and, on each get(), pulling a value from all seven and passing them to
 * ActionProcessorModule.INSTANCE.provideTpSlActionProcessor. The two create overloads build the
 * factory from either javax.inject or Dagger providers. The static provide method is the only
 * place the module is called, so get() and any direct caller go through the same null check.
 * Nothing is cached here, so whether repeated get() calls return the same processor is decided by
 * the module and by the providers passed in.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.ExperimentHelper;
import com.fenrolix.core.navigation.CommonRouter;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.order.domain.open.repository.OrderRepository;
import com.fenrolix.order.domain.tpsl.TpSlActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger Factory for the processor; its only state is the seven final provider fields, set once in
 * the constructor and never reassigned.
 */
public final class ActionProcessorModule_ProvideTpSlActionProcessorFactory implements Factory<TpSlActionProcessor> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<CommonRouter> commonRouterProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * dependencies. A null provider is not rejected here; it fails with a NullPointerException only
   * when get() calls it.
   */
  public ActionProcessorModule_ProvideTpSlActionProcessorFactory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<CommonRouter> commonRouterProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.commonRouterProvider = commonRouterProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
  }

  @Override
  public final TpSlActionProcessor get() {
    // Arguments are evaluated left to right in the module method's parameter order. For example,
    // if messageHandlerProvider (fourth) throws, the order, analytics and experiment providers
    // have already been called, the last three are never asked, and no processor is built.
    return provideTpSlActionProcessor(orderRepositoryProvider.get(), analyticsHelperProvider.get(), experimentHelperProvider.get(), messageHandlerProvider.get(), commonRouterProvider.get(), httpErrorHandlerProvider.get(), webSocketRepositoryProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one through Providers.asDaggerProvider, so the
   * constructor only ever receives Dagger's Provider type.
   */
  public static ActionProcessorModule_ProvideTpSlActionProcessorFactory create(
      javax.inject.Provider<OrderRepository> orderRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<ExperimentHelper> experimentHelperProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<CommonRouter> commonRouterProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider) {
    return new ActionProcessorModule_ProvideTpSlActionProcessorFactory(Providers.asDaggerProvider(orderRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(experimentHelperProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(commonRouterProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(webSocketRepositoryProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored as given, with no
   * wrapping.
   */
  public static ActionProcessorModule_ProvideTpSlActionProcessorFactory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<CommonRouter> commonRouterProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider) {
    return new ActionProcessorModule_ProvideTpSlActionProcessorFactory(orderRepositoryProvider, analyticsHelperProvider, experimentHelperProvider, messageHandlerProvider, commonRouterProvider, httpErrorHandlerProvider, webSocketRepositoryProvider);
  }

  /**
   * Static so code holding plain dependency objects can obtain a processor without a factory
   * instance. The arguments are positional and must stay in the same order as the module method's
   * parameters.
   */
  public static TpSlActionProcessor provideTpSlActionProcessor(OrderRepository orderRepository,
      AnalyticsHelper analyticsHelper, ExperimentHelper experimentHelper,
      MessageHandler messageHandler, CommonRouter commonRouter,
      HttpErrorHandler httpErrorHandler, WebSocketRepository webSocketRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // processor never reaches whoever called get().
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideTpSlActionProcessor(orderRepository, analyticsHelper, experimentHelper, messageHandler, commonRouter, httpErrorHandler, webSocketRepository));
  }
}
