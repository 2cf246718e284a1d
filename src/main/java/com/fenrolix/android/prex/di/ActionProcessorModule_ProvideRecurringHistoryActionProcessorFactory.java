/*
 * Provides RecurringHistoryActionProcessor instances by gathering an error handler, a recurring
 * repository, a message handler and a resource helper from providers. get() resolves them in that
 * order and routes them through the static provideRecurringHistoryActionProcessor into
 * ActionProcessorModule.INSTANCE. A null result from the module is rejected. The factory keeps
 * only the providers, so every get() repeats the lookup and the module call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.RecurringRepository;
import com.fenrolix.android.domain.domain.recurring.history.RecurringHistoryActionProcessor;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideRecurringHistoryActionProcessorFactory implements Factory<RecurringHistoryActionProcessor> {
  /**
   * The four provider fields are final and stay unresolved until get().
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<RecurringRepository> recurringRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Plain assignment with no validation; a null provider fails only when get() calls it.
   */
  public ActionProcessorModule_ProvideRecurringHistoryActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<RecurringRepository> recurringRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.recurringRepositoryProvider = recurringRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public RecurringHistoryActionProcessor get() {
    // Arguments are evaluated left to right, so the resource helper is requested last, and the
    // order has to match the module method's parameters.
    return provideRecurringHistoryActionProcessor(httpErrorHandlerProvider.get(), recurringRepositoryProvider.get(), messageHandlerProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider before delegating to the
   * constructor.
   */
  public static ActionProcessorModule_ProvideRecurringHistoryActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<RecurringRepository> recurringRepositoryProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideRecurringHistoryActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(recurringRepositoryProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(resourceHelperProvider));
  }

  /**
   * Passes dagger.internal providers straight to the constructor.
   */
  public static ActionProcessorModule_ProvideRecurringHistoryActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<RecurringRepository> recurringRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ActionProcessorModule_ProvideRecurringHistoryActionProcessorFactory(httpErrorHandlerProvider, recurringRepositoryProvider, messageHandlerProvider, resourceHelperProvider);
  }

  public static RecurringHistoryActionProcessor provideRecurringHistoryActionProcessor(
      HttpErrorHandler httpErrorHandler, RecurringRepository recurringRepository,
      MessageHandler messageHandler, ResourceHelper resourceHelper) {
    // checkNotNullFromProvides guarantees a non-null processor or throws a NullPointerException;
    // callers holding the four dependencies can use this method directly.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideRecurringHistoryActionProcessor(httpErrorHandler, recurringRepository, messageHandler, resourceHelper));
  }
}
