/*
 * Builds a StakeHedgeActionProcessor for Dagger from seven dependencies. The constructor stores
 * one provider per dependency. Each call to get() pulls a value from every provider in a fixed
 * order and hands the values to the static provide method. That method forwards them to
 * ActionProcessorModule.INSTANCE and rejects a null result. The factory keeps no processor of its
 * own, so every get() runs the module method again with whatever the providers return at that
 * moment.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.order.domain.open.repository.OrderRepository;
import com.fenrolix.order.domain.stake.hedge.StakeHedgeActionProcessor;
import com.fenrolix.order.domain.stake.hedge.repository.StakeHedgeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideStakeHedgeActionProcessorFactory implements Factory<StakeHedgeActionProcessor> {
  /**
   * Held as a provider rather than a value, so the repository is only requested when get() runs,
   * not when the factory is built.
   */
  private final Provider<StakeHedgeRepository> stakeHedgeRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public ActionProcessorModule_ProvideStakeHedgeActionProcessorFactory(
      Provider<StakeHedgeRepository> stakeHedgeRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // Plain assignments: no provider is called or checked here, so a provider that was passed as
    // null only fails once get() calls it.
    this.stakeHedgeRepositoryProvider = stakeHedgeRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public StakeHedgeActionProcessor get() {
    // Arguments are positional and must follow the module method's parameter order. Every type
    // here differs, so a swap would not compile. Java evaluates arguments left to right, so the
    // providers are asked in this order, stakeHedgeRepositoryProvider first. If one of them
    // throws, the providers after it are not called.
    return provideStakeHedgeActionProcessor(stakeHedgeRepositoryProvider.get(), orderRepositoryProvider.get(), snapshotRepositoryProvider.get(), webSocketRepositoryProvider.get(), httpErrorHandlerProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so the fields can hold a
   * single provider type. Each wrapper is made once here and reused by every later get().
   */
  public static ActionProcessorModule_ProvideStakeHedgeActionProcessorFactory create(
      javax.inject.Provider<StakeHedgeRepository> stakeHedgeRepositoryProvider,
      javax.inject.Provider<OrderRepository> orderRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    return new ActionProcessorModule_ProvideStakeHedgeActionProcessorFactory(Providers.asDaggerProvider(stakeHedgeRepositoryProvider), Providers.asDaggerProvider(orderRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  /**
   * Takes Dagger providers that are ready to use, so they are stored unchanged with no wrapping.
   */
  public static ActionProcessorModule_ProvideStakeHedgeActionProcessorFactory create(
      Provider<StakeHedgeRepository> stakeHedgeRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new ActionProcessorModule_ProvideStakeHedgeActionProcessorFactory(stakeHedgeRepositoryProvider, orderRepositoryProvider, snapshotRepositoryProvider, webSocketRepositoryProvider, httpErrorHandlerProvider, analyticsHelperProvider, deviceHelperProvider);
  }

  /**
   * Static, so code that already holds the seven instances can build the processor without any
   * providers. checkNotNullFromProvides throws a NullPointerException if the module method returns
   * null, which means get() never hands out null.
   */
  public static StakeHedgeActionProcessor provideStakeHedgeActionProcessor(
      StakeHedgeRepository stakeHedgeRepository, OrderRepository orderRepository,
      SnapshotRepository snapshotRepository, WebSocketRepository webSocketRepository,
      HttpErrorHandler httpErrorHandler, AnalyticsHelper analyticsHelper,
      DeviceHelper deviceHelper) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideStakeHedgeActionProcessor(stakeHedgeRepository, orderRepository, snapshotRepository, webSocketRepository, httpErrorHandler, analyticsHelper, deviceHelper));
  }
}
