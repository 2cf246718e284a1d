/*
 * Produces a NudgeActionProcessor from the auth repository, the shared preference, analytics and
 * HTTP error helpers, and the navigation destination mapper. create stores five providers through
 * the constructor. Each get() resolves them in that order and hands the instances to the static
 * provideNudgeActionProcessor, which calls ActionProcessorModule.INSTANCE and rejects null. There
 * is no caching, so each get() runs the full chain again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.domain.domain.nudge.NudgeActionProcessor;
import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionProcessorModule_ProvideNudgeActionProcessorFactory implements Factory<NudgeActionProcessor> {
  // Fields hold providers so that lookups wait until get(). All five are final and set only by the
  // constructor.
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  // Stores providers without null checks. A missing one only fails as a NullPointerException once
  // get() runs.
  public ActionProcessorModule_ProvideNudgeActionProcessorFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
  }

  // Arguments are evaluated left to right, so authRepositoryProvider is asked first and
  // navDestinationMapperProvider last. Any exception stops the later lookups and the module call.
  @Override
  public NudgeActionProcessor get() {
    return provideNudgeActionProcessor(authRepositoryProvider.get(), sharedPreferenceHelperProvider.get(), analyticsHelperProvider.get(), httpErrorHandlerProvider.get(), navDestinationMapperProvider.get());
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider, since the constructor accepts
  // only dagger.internal.Provider.
  public static ActionProcessorModule_ProvideNudgeActionProcessorFactory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider) {
    return new ActionProcessorModule_ProvideNudgeActionProcessorFactory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(navDestinationMapperProvider));
  }

  // Wins overload resolution whenever the arguments are already dagger.internal.Provider, the more
  // specific type, so the providers are stored as they are.
  public static ActionProcessorModule_ProvideNudgeActionProcessorFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider) {
    return new ActionProcessorModule_ProvideNudgeActionProcessorFactory(authRepositoryProvider, sharedPreferenceHelperProvider, analyticsHelperProvider, httpErrorHandlerProvider, navDestinationMapperProvider);
  }

  // Can build the processor from concrete instances without providers. The module result is
  // returned as is, or NullPointerException is thrown if it is null.
  public static NudgeActionProcessor provideNudgeActionProcessor(AuthRepository authRepository,
      SharedPreferenceHelper sharedPreferenceHelper, AnalyticsHelper analyticsHelper,
      HttpErrorHandler httpErrorHandler, NavDestinationMapper navDestinationMapper) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideNudgeActionProcessor(authRepository, sharedPreferenceHelper, analyticsHelper, httpErrorHandler, navDestinationMapper));
  }
}
