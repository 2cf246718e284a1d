/*
 * Supplies an EarnHistoryActionProcessor by resolving four dependencies and passing them to
 * ActionProcessorModule's shared INSTANCE. Providers are stored at construction and read only when
 * get() runs, in parameter order, and each call builds the processor anew through the module. The
 * static provide method applies a non-null check to the module's result. The create overloads
 * differ only in whether javax.inject providers are adapted first.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.EarnRepository;
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideEarnHistoryActionProcessorFactory implements Factory<EarnHistoryActionProcessor> {
  private final Provider<EarnRepository> earnRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  /**
   * Keeps the four providers as given. Their parameter types are all distinct, so a misordered
   * call fails to compile.
   */
  public ActionProcessorModule_ProvideEarnHistoryActionProcessorFactory(
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    this.earnRepositoryProvider = earnRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
  }

  @Override
  public EarnHistoryActionProcessor get() {
    // Resolves the repository first and the remote config last. An exception from any provider
    // stops the remaining ones from being resolved.
    return provideEarnHistoryActionProcessor(earnRepositoryProvider.get(), httpErrorHandlerProvider.get(), analyticsHelperProvider.get(), remoteConfigRepositoryV2Provider.get());
  }

  public static ActionProcessorModule_ProvideEarnHistoryActionProcessorFactory create(
      javax.inject.Provider<EarnRepository> earnRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider before construction, so the
    // fields keep a single provider type.
    return new ActionProcessorModule_ProvideEarnHistoryActionProcessorFactory(Providers.asDaggerProvider(earnRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryV2Provider));
  }

  public static ActionProcessorModule_ProvideEarnHistoryActionProcessorFactory create(
      Provider<EarnRepository> earnRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    return new ActionProcessorModule_ProvideEarnHistoryActionProcessorFactory(earnRepositoryProvider, httpErrorHandlerProvider, analyticsHelperProvider, remoteConfigRepositoryV2Provider);
  }

  public static EarnHistoryActionProcessor provideEarnHistoryActionProcessor(
      EarnRepository earnRepository, HttpErrorHandler httpErrorHandler,
      AnalyticsHelper analyticsHelper,
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2) {
    // Throws a NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideEarnHistoryActionProcessor(earnRepository, httpErrorHandler, analyticsHelper, remoteConfigRepositoryV2));
  }
}
