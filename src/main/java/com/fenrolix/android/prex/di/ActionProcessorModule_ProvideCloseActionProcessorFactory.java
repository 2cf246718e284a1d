/*
 * Builds a CloseActionProcessor for Dagger's object graph by implementing Factory, so the graph
 * can call get() whenever it needs one. The constructor only stores fifteen providers. Each get()
 * then pulls one value from every provider and passes them to the static
 * provideCloseActionProcessor, which forwards them to ActionProcessorModule.INSTANCE. The two
 * create overloads build the factory from either javax.inject or dagger.internal providers. The
 * factory keeps no built processor, so every get() runs the module method again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.helpers.TimeHelper;
import com.fenrolix.core.navigation.CommonRouter;
import com.fenrolix.core.repository.CommunityRepository;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.order.domain.close.CloseActionProcessor;
import com.fenrolix.order.domain.close.repository.CloseRepository;
import com.fenrolix.order.domain.close.router.OrderCloseRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideCloseActionProcessorFactory implements Factory<CloseActionProcessor> {
  /**
   * Like every provider field here, this is final and set once in the constructor. Its get() runs
   * only when this factory's get() runs, so creating the factory resolves no dependency.
   */
  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<CloseRepository> closeRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<OrderCloseRouter> orderCloseRouterProvider;

  private final Provider<CommonRouter> commonRouterProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  /**
   * This and the next field are separate bindings of two different types, RemoteConfigRepository
   * and RemoteConfigRepositoryV2. The module method receives both as distinct arguments, in this
   * order.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Only stores the providers and checks none of them. A null provider is therefore not noticed
   * here; it fails with a NullPointerException the first time get() dereferences it.
   */
  public ActionProcessorModule_ProvideCloseActionProcessorFactory(
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<CloseRepository> closeRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<OrderCloseRouter> orderCloseRouterProvider,
      Provider<CommonRouter> commonRouterProvider, Provider<MessageHandler> messageHandlerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    // The order of these assignments has no effect. What matters is the argument order in get(),
    // which must match the parameter order of provideCloseActionProcessor.
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.closeRepositoryProvider = closeRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.orderCloseRouterProvider = orderCloseRouterProvider;
    this.commonRouterProvider = commonRouterProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Resolves all dependencies on each call and never caches the result. Whether two calls give the
   * same processor depends on how the module method and the surrounding component handle scope.
   */
  @Override
  public CloseActionProcessor get() {
    // Java evaluates arguments left to right, so the fifteen provider get() calls run in the
    // listed order, from snapshot repository to resource helper. If, say, the tenth provider
    // throws, the first nine have already been resolved and the module method is never reached.
    return provideCloseActionProcessor(snapshotRepositoryProvider.get(), closeRepositoryProvider.get(), webSocketRepositoryProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), timeHelperProvider.get(), httpErrorHandlerProvider.get(), orderCloseRouterProvider.get(), commonRouterProvider.get(), messageHandlerProvider.get(), remoteConfigRepositoryProvider.get(), remoteConfigRepositoryV2Provider.get(), userRepositoryProvider.get(), communityRepositoryProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider values. Each one is wrapped with
   * Providers.asDaggerProvider so the fields can keep the dagger.internal.Provider type.
   */
  public static ActionProcessorModule_ProvideCloseActionProcessorFactory create(
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<CloseRepository> closeRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<OrderCloseRouter> orderCloseRouterProvider,
      javax.inject.Provider<CommonRouter> commonRouterProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<CommunityRepository> communityRepositoryProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    // The fifteen providers are wrapped in the same order as the parameters, and each wrapper goes
    // to the matching constructor slot.
    return new ActionProcessorModule_ProvideCloseActionProcessorFactory(Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(closeRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(timeHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(orderCloseRouterProvider), Providers.asDaggerProvider(commonRouterProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(communityRepositoryProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values, which are passed
   * through without wrapping.
   */
  public static ActionProcessorModule_ProvideCloseActionProcessorFactory create(
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<CloseRepository> closeRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<OrderCloseRouter> orderCloseRouterProvider,
      Provider<CommonRouter> commonRouterProvider, Provider<MessageHandler> messageHandlerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideCloseActionProcessorFactory(snapshotRepositoryProvider, closeRepositoryProvider, webSocketRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, timeHelperProvider, httpErrorHandlerProvider, orderCloseRouterProvider, commonRouterProvider, messageHandlerProvider, remoteConfigRepositoryProvider, remoteConfigRepositoryV2Provider, userRepositoryProvider, communityRepositoryProvider, resourceHelperProvider);
  }

  /**
   * Static so the processor can be built from instances already in hand, without a factory object;
   * get() also goes through here.
   */
  public static CloseActionProcessor provideCloseActionProcessor(
      SnapshotRepository snapshotRepository, CloseRepository closeRepository,
      WebSocketRepository webSocketRepository, AnalyticsHelper analyticsHelper,
      DeviceHelper deviceHelper, TimeHelper timeHelper, HttpErrorHandler httpErrorHandler,
      OrderCloseRouter orderCloseRouter, CommonRouter commonRouter, MessageHandler messageHandler,
      RemoteConfigRepository remoteConfigRepository,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2, UserRepository userRepository,
      CommunityRepository communityRepository, ResourceHelper resourceHelper) {
    // Calls the module's provide method through its static INSTANCE and returns that result
    // unchanged. Preconditions.checkNotNullFromProvides throws a NullPointerException if the
    // module returns null, so get() never hands out a null processor.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideCloseActionProcessor(snapshotRepository, closeRepository, webSocketRepository, analyticsHelper, deviceHelper, timeHelper, httpErrorHandler, orderCloseRouter, commonRouter, messageHandler, remoteConfigRepository, remoteConfigRepositoryV2, userRepository, communityRepository, resourceHelper));
  }
}
