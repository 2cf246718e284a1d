/*
 * Builds the profit-boost buy action processor for Dagger from seven dependencies plus the module
 * instance. The constructor and both create overloads only store providers and resolve nothing.
 * Each get resolves all seven providers in field order and passes them, with the module, to the
 * static provideMiddleware. That method asks the module to build the processor and null-checks the
 * result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.TradeRepository;
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyActionProcessor;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory that supplies the {@link ProfitBoostBuyActionProcessor} built by
 * {@code ProfitBoostModule.PresentationModule.provideMiddleware}.
 */
public final class ProfitBoostModule_PresentationModule_ProvideMiddlewareFactory implements Factory<ProfitBoostBuyActionProcessor> {
  /**
   * Held by reference and handed to every provideMiddleware call; the module's own method does the
   * construction.
   */
  private final ProfitBoostModule.PresentationModule module;

  /**
   * Every provider field below is resolved again on each get call, and this factory keeps none of
   * their results.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<TradeRepository> tradeRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  /**
   * Only stores its arguments, so no dependency is created until get runs.
   */
  public ProfitBoostModule_PresentationModule_ProvideMiddlewareFactory(
      ProfitBoostModule.PresentationModule module,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider) {
    this.module = module;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.tradeRepositoryProvider = tradeRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  /**
   * Repeated calls ask the module again each time, because get adds no caching of its own. Any
   * reuse of the processor has to come from the providers or the module. The argument order must
   * match provideMiddleware's parameter list.
   */
  @Override
  public ProfitBoostBuyActionProcessor get() {
    return provideMiddleware(module, httpErrorHandlerProvider.get(), webSocketRepositoryProvider.get(), snapshotRepositoryProvider.get(), deviceHelperProvider.get(), remoteConfigRepositoryProvider.get(), tradeRepositoryProvider.get(), messageHandlerProvider.get());
  }

  /**
   * Overload for javax.inject.Provider arguments: each one is wrapped with
   * Providers.asDaggerProvider because the constructor accepts only dagger.internal.Provider.
   */
  public static ProfitBoostModule_PresentationModule_ProvideMiddlewareFactory create(
      ProfitBoostModule.PresentationModule module,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<TradeRepository> tradeRepositoryProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider) {
    return new ProfitBoostModule_PresentationModule_ProvideMiddlewareFactory(module, Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(tradeRepositoryProvider), Providers.asDaggerProvider(messageHandlerProvider));
  }

  /**
   * Overload for providers that are already of the dagger.internal type; they reach the
   * constructor unchanged.
   */
  public static ProfitBoostModule_PresentationModule_ProvideMiddlewareFactory create(
      ProfitBoostModule.PresentationModule module,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider) {
    return new ProfitBoostModule_PresentationModule_ProvideMiddlewareFactory(module, httpErrorHandlerProvider, webSocketRepositoryProvider, snapshotRepositoryProvider, deviceHelperProvider, remoteConfigRepositoryProvider, tradeRepositoryProvider, messageHandlerProvider);
  }

  /**
   * Static, so the processor can be built without a factory object. checkNotNullFromProvides
   * throws a NullPointerException if the module returns null, so a null processor is never
   * injected.
   */
  public static ProfitBoostBuyActionProcessor provideMiddleware(ProfitBoostModule.PresentationModule instance,
      HttpErrorHandler httpErrorHandler, WebSocketRepository webSocketRepository,
      SnapshotRepository snapshotRepository, DeviceHelper deviceHelper,
      RemoteConfigRepository remoteConfigRepository, TradeRepository tradeRepository,
      MessageHandler messageHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideMiddleware(httpErrorHandler, webSocketRepository, snapshotRepository, deviceHelper, remoteConfigRepository, tradeRepository, messageHandler));
  }
}
