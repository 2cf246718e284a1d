/*
 * Builds the AddStakeActionProcessor from the earn, snapshot, WebSocket and user repositories, an
 * HTTP error handler and an analytics helper. The graph creates the factory through one of the
 * create overloads and calls get(). get() takes each dependency from its provider at that moment
 * and passes them to ActionProcessorModule's provideAddStakeActionProcessor. Only the javax.inject
 * overload converts its arguments, with Providers.asDaggerProvider, before reaching the shared
 * constructor.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.EarnRepository;
import com.fenrolix.android.domain.domain.addStake.AddStakeActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.UserRepository;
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
public final class ActionProcessorModule_ProvideAddStakeActionProcessorFactory implements Factory<AddStakeActionProcessor> {
  // Each field keeps a provider, not a value, so constructing the factory builds nothing. All six
  // are assigned once and are final.
  private final Provider<EarnRepository> earnRepositoryProvider;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ActionProcessorModule_ProvideAddStakeActionProcessorFactory(
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.earnRepositoryProvider = earnRepositoryProvider;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final AddStakeActionProcessor get() {
    // Every call reads the six providers again and calls the module again. Whether callers see one
    // processor or many depends on those providers and the module, not on this factory.
    return provideAddStakeActionProcessor(earnRepositoryProvider.get(), snapshotRepositoryProvider.get(), webSocketRepositoryProvider.get(), userRepositoryProvider.get(), httpErrorHandlerProvider.get(), analyticsHelperProvider.get());
  }

  public static ActionProcessorModule_ProvideAddStakeActionProcessorFactory create(
      javax.inject.Provider<EarnRepository> earnRepositoryProvider,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Adapts each argument to Dagger's Provider type, so construction takes a single path
    // whichever provider kind the caller holds.
    return new ActionProcessorModule_ProvideAddStakeActionProcessorFactory(Providers.asDaggerProvider(earnRepositoryProvider), Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static ActionProcessorModule_ProvideAddStakeActionProcessorFactory create(
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Passes the Dagger providers straight through without wrapping.
    return new ActionProcessorModule_ProvideAddStakeActionProcessorFactory(earnRepositoryProvider, snapshotRepositoryProvider, webSocketRepositoryProvider, userRepositoryProvider, httpErrorHandlerProvider, analyticsHelperProvider);
  }

  // A static entry point that skips providers entirely and takes already-built dependencies in the
  // same order get() supplies them.
  public static AddStakeActionProcessor provideAddStakeActionProcessor(
      EarnRepository earnRepository, SnapshotRepository snapshotRepository,
      WebSocketRepository webSocketRepository, UserRepository userRepository,
      HttpErrorHandler httpErrorHandler, AnalyticsHelper analyticsHelper) {
    // A null from the module method triggers the exception in checkNotNullFromProvides, so a
    // misconfigured binding fails at creation.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideAddStakeActionProcessor(earnRepository, snapshotRepository, webSocketRepository, userRepository, httpErrorHandler, analyticsHelper));
  }
}
