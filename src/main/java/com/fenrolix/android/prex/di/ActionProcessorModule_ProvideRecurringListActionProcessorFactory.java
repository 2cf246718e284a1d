/*
 * Supplies RecurringListActionProcessor objects by resolving an error handler, a recurring
 * repository and a snapshot repository from providers and passing them to
 * ActionProcessorModule.INSTANCE. get() is the entry point; the static
 * provideRecurringListActionProcessor does the module call and the null check.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.RecurringRepository;
import com.fenrolix.android.domain.domain.recurring.list.RecurringListActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.repository.SnapshotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideRecurringListActionProcessorFactory implements Factory<RecurringListActionProcessor> {
  /**
   * The providers are stored and are not called until get() runs.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<RecurringRepository> recurringRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  public ActionProcessorModule_ProvideRecurringListActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<RecurringRepository> recurringRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.recurringRepositoryProvider = recurringRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
  }

  @Override
  public RecurringListActionProcessor get() {
    // The three providers are queried left to right, matching the module method's parameter order,
    // and are queried again on each call, since no result is kept.
    return provideRecurringListActionProcessor(httpErrorHandlerProvider.get(), recurringRepositoryProvider.get(), snapshotRepositoryProvider.get());
  }

  public static ActionProcessorModule_ProvideRecurringListActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<RecurringRepository> recurringRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider) {
    // Adapts javax.inject providers into dagger.internal ones via Providers.asDaggerProvider.
    return new ActionProcessorModule_ProvideRecurringListActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(recurringRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider));
  }

  public static ActionProcessorModule_ProvideRecurringListActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<RecurringRepository> recurringRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider) {
    // Uses dagger.internal providers as given.
    return new ActionProcessorModule_ProvideRecurringListActionProcessorFactory(httpErrorHandlerProvider, recurringRepositoryProvider, snapshotRepositoryProvider);
  }

  public static RecurringListActionProcessor provideRecurringListActionProcessor(
      HttpErrorHandler httpErrorHandler, RecurringRepository recurringRepository,
      SnapshotRepository snapshotRepository) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // processor.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideRecurringListActionProcessor(httpErrorHandler, recurringRepository, snapshotRepository));
  }
}
