/*
 * Supplies PriceAlertListActionProcessor instances by resolving four provided dependencies and
 * passing them to ActionProcessorModule.INSTANCE. The path is create, then get(), then the static
 * providePriceAlertListActionProcessor, which rejects a null result. The factory keeps no
 * processor of its own, so the module method runs again on every get().
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.order.domain.alert.list.PriceAlertListActionProcessor;
import com.fenrolix.order.domain.alert.repository.AlertRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvidePriceAlertListActionProcessorFactory implements Factory<PriceAlertListActionProcessor> {
  /**
   * The four providers are stored unresolved and are read only inside get().
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  /**
   * Assigns the providers with no null check; a missing provider fails on first use in get(), not
   * here.
   */
  public ActionProcessorModule_ProvidePriceAlertListActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  @Override
  public PriceAlertListActionProcessor get() {
    // The providers are called in field order: error handler, alert repository, snapshot
    // repository, then message handler. That order mirrors the module method's parameters.
    return providePriceAlertListActionProcessor(httpErrorHandlerProvider.get(), alertRepositoryProvider.get(), snapshotRepositoryProvider.get(), messageHandlerProvider.get());
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider before construction, so both
   * overloads end with the same field types.
   */
  public static ActionProcessorModule_ProvidePriceAlertListActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AlertRepository> alertRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider) {
    return new ActionProcessorModule_ProvidePriceAlertListActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(alertRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(messageHandlerProvider));
  }

  /**
   * Takes dagger.internal providers directly, with no adapting step.
   */
  public static ActionProcessorModule_ProvidePriceAlertListActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider) {
    return new ActionProcessorModule_ProvidePriceAlertListActionProcessorFactory(httpErrorHandlerProvider, alertRepositoryProvider, snapshotRepositoryProvider, messageHandlerProvider);
  }

  public static PriceAlertListActionProcessor providePriceAlertListActionProcessor(
      HttpErrorHandler httpErrorHandler, AlertRepository alertRepository,
      SnapshotRepository snapshotRepository, MessageHandler messageHandler) {
    // Throws a NullPointerException rather than returning null if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.providePriceAlertListActionProcessor(httpErrorHandler, alertRepository, snapshotRepository, messageHandler));
  }
}
