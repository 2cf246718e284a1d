/*
 * Creates PriceAlertSettingActionProcessor objects for Dagger by pulling six dependencies from
 * providers and forwarding them to ActionProcessorModule.INSTANCE. A factory is built by one of
 * the two create overloads. get() then resolves the providers in order and calls the static
 * providePriceAlertSettingActionProcessor, which is also callable on its own with ready instances.
 * That method null-checks the module's result. No processor is stored, so each get() call asks the
 * module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.order.domain.alert.repository.AlertRepository;
import com.fenrolix.order.domain.alert.router.AlertRouter;
import com.fenrolix.order.domain.alert.setting.PriceAlertSettingActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvidePriceAlertSettingActionProcessorFactory implements Factory<PriceAlertSettingActionProcessor> {
  /**
   * These six final provider fields are the factory's only state; none of them is resolved before
   * get() is called.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<AlertRouter> alertRouterProvider;

  /**
   * Records the providers as passed; their order matters only in that get() later feeds them to
   * the module in this same order.
   */
  public ActionProcessorModule_ProvidePriceAlertSettingActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<AlertRouter> alertRouterProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.alertRouterProvider = alertRouterProvider;
  }

  @Override
  public PriceAlertSettingActionProcessor get() {
    // The argument list is evaluated left to right, ending with the alert router, and must line up
    // one to one with the six parameters of providePriceAlertSettingActionProcessor; swapping two
    // of the same type would still compile.
    return providePriceAlertSettingActionProcessor(httpErrorHandlerProvider.get(), alertRepositoryProvider.get(), webSocketRepositoryProvider.get(), snapshotRepositoryProvider.get(), messageHandlerProvider.get(), alertRouterProvider.get());
  }

  /**
   * For javax.inject providers: each is converted with Providers.asDaggerProvider, so the
   * constructor receives only dagger.internal providers, and then this overload delegates to the
   * constructor.
   */
  public static ActionProcessorModule_ProvidePriceAlertSettingActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AlertRepository> alertRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<AlertRouter> alertRouterProvider) {
    return new ActionProcessorModule_ProvidePriceAlertSettingActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(alertRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(alertRouterProvider));
  }

  /**
   * For providers that are already dagger.internal instances; they are used unchanged.
   */
  public static ActionProcessorModule_ProvidePriceAlertSettingActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<AlertRouter> alertRouterProvider) {
    return new ActionProcessorModule_ProvidePriceAlertSettingActionProcessorFactory(httpErrorHandlerProvider, alertRepositoryProvider, webSocketRepositoryProvider, snapshotRepositoryProvider, messageHandlerProvider, alertRouterProvider);
  }

  public static PriceAlertSettingActionProcessor providePriceAlertSettingActionProcessor(
      HttpErrorHandler httpErrorHandler, AlertRepository alertRepository,
      WebSocketRepository webSocketRepository, SnapshotRepository snapshotRepository,
      MessageHandler messageHandler, AlertRouter alertRouter) {
    // If ActionProcessorModule returns null here, checkNotNullFromProvides throws a
    // NullPointerException, so a successful get() always returns a non-null processor.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.providePriceAlertSettingActionProcessor(httpErrorHandler, alertRepository, webSocketRepository, snapshotRepository, messageHandler, alertRouter));
  }
}
