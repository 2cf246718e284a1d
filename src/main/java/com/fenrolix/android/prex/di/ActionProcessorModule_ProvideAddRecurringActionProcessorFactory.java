/*
 * Creates the AddRecurringActionProcessor from six collaborators: an HTTP error handler, the
 * recurring repository, the snapshot and WebSocket repositories, a message handler and a resource
 * helper. Each is held as a provider and resolved only when get() runs, after which the values go,
 * in constructor order, to ActionProcessorModule's provideAddRecurringActionProcessor. The two
 * create overloads differ only in provider type: the javax.inject one wraps every argument with
 * Providers.asDaggerProvider first. A null returned by the module ends in an exception instead of
 * reaching the graph.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.RecurringRepository;
import com.fenrolix.android.domain.domain.recurring.add.AddRecurringActionProcessor;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.ResourceHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ActionProcessorModule_ProvideAddRecurringActionProcessorFactory implements Factory<AddRecurringActionProcessor> {
  // The constructor sets all six provider fields once, and they are final. Holding providers
  // instead of instances delays creating each dependency until get().
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<RecurringRepository> recurringRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ActionProcessorModule_ProvideAddRecurringActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<RecurringRepository> recurringRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.recurringRepositoryProvider = recurringRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public final AddRecurringActionProcessor get() {
    // Resolves all six providers in field order on every call and stores no result. A provider
    // that builds new objects therefore gives each processor its own instances.
    return provideAddRecurringActionProcessor(httpErrorHandlerProvider.get(), recurringRepositoryProvider.get(), snapshotRepositoryProvider.get(), webSocketRepositoryProvider.get(), messageHandlerProvider.get(), resourceHelperProvider.get());
  }

  public static ActionProcessorModule_ProvideAddRecurringActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<RecurringRepository> recurringRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    // Each javax.inject provider is adapted separately, and argument positions follow the
    // constructor's parameter order.
    return new ActionProcessorModule_ProvideAddRecurringActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(recurringRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  public static ActionProcessorModule_ProvideAddRecurringActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<RecurringRepository> recurringRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideAddRecurringActionProcessorFactory(httpErrorHandlerProvider, recurringRepositoryProvider, snapshotRepositoryProvider, webSocketRepositoryProvider, messageHandlerProvider, resourceHelperProvider);
  }

  // Callers that already hold the six objects can use this without any providers. It does nothing
  // beyond the module call and the null check.
  public static AddRecurringActionProcessor provideAddRecurringActionProcessor(
      HttpErrorHandler httpErrorHandler, RecurringRepository recurringRepository,
      SnapshotRepository snapshotRepository, WebSocketRepository webSocketRepository,
      MessageHandler messageHandler, ResourceHelper resourceHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing processor fails here, when it is created, not at first use.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideAddRecurringActionProcessor(httpErrorHandler, recurringRepository, snapshotRepository, webSocketRepository, messageHandler, resourceHelper));
  }
}
