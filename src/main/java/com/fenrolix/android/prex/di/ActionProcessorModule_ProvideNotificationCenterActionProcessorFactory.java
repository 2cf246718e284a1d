/*
 * Supplies a NotificationCenterActionProcessor built from a notification center repository, the
 * analytics, shared preference and HTTP error helpers, a navigation destination mapper and the
 * remote config repository. Providers flow from create into the constructor. get() resolves the
 * six of them in parameter order, and the static provideNotificationCenterActionProcessor hands
 * them to ActionProcessorModule.INSTANCE and checks that the result is not null. Nothing is cached
 * between get() calls.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository;
import com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterActionProcessor;
import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Silences unchecked, raw-type, cast and Kotlin-internal-access warnings; the annotation has no
 * effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionProcessorModule_ProvideNotificationCenterActionProcessorFactory implements Factory<NotificationCenterActionProcessor> {
  // Providers, not instances, are kept, so each dependency is looked up afresh on every get(). The
  // six final fields are assigned once in the constructor.
  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  // Assigns the six providers without checking them. A null one shows up only as a
  // NullPointerException when get() first dereferences it.
  public ActionProcessorModule_ProvideNotificationCenterActionProcessorFactory(
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  // Resolution follows the argument list, notificationCenterRepositoryProvider first and
  // remoteConfigRepositoryProvider last. An exception from any provider stops the remaining
  // lookups and skips the module call, so no processor is returned in that case.
  @Override
  public NotificationCenterActionProcessor get() {
    return provideNotificationCenterActionProcessor(notificationCenterRepositoryProvider.get(), analyticsHelperProvider.get(), sharedPreferenceHelperProvider.get(), httpErrorHandlerProvider.get(), navDestinationMapperProvider.get(), remoteConfigRepositoryProvider.get());
  }

  // Converts each javax.inject provider with Providers.asDaggerProvider so that the constructor,
  // which takes only dagger.internal.Provider, can accept callers holding the plain interface.
  public static ActionProcessorModule_ProvideNotificationCenterActionProcessorFactory create(
      javax.inject.Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ActionProcessorModule_ProvideNotificationCenterActionProcessorFactory(Providers.asDaggerProvider(notificationCenterRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(navDestinationMapperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  // Chosen by Java overload resolution whenever the arguments are already
  // dagger.internal.Provider, since that type is more specific than javax.inject.Provider. The
  // providers pass through unwrapped.
  public static ActionProcessorModule_ProvideNotificationCenterActionProcessorFactory create(
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ActionProcessorModule_ProvideNotificationCenterActionProcessorFactory(notificationCenterRepositoryProvider, analyticsHelperProvider, sharedPreferenceHelperProvider, httpErrorHandlerProvider, navDestinationMapperProvider, remoteConfigRepositoryProvider);
  }

  // Lets callers build the processor from concrete instances without any providers. A null return
  // from the module method becomes a NullPointerException via checkNotNullFromProvides instead of
  // reaching the caller.
  public static NotificationCenterActionProcessor provideNotificationCenterActionProcessor(
      NotificationCenterRepository notificationCenterRepository, AnalyticsHelper analyticsHelper,
      SharedPreferenceHelper sharedPreferenceHelper, HttpErrorHandler httpErrorHandler,
      NavDestinationMapper navDestinationMapper, RemoteConfigRepository remoteConfigRepository) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideNotificationCenterActionProcessor(notificationCenterRepository, analyticsHelper, sharedPreferenceHelper, httpErrorHandler, navDestinationMapper, remoteConfigRepository));
  }
}
