/*
 * Produces a NotificationCenterSettingsActionProcessor from a notification center repository
 * together with the analytics, device, shared preference and HTTP error helpers. The constructor
 * keeps five providers, and get() resolves them in order and passes the instances to the static
 * provideNotificationCenterSettingsActionProcessor. That method delegates to
 * ActionProcessorModule.INSTANCE and refuses a null result. No instance is remembered between
 * calls.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository;
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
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
public final class ActionProcessorModule_ProvideNotificationCenterSettingsActionProcessorFactory implements Factory<NotificationCenterSettingsActionProcessor> {
  // Holding providers defers every lookup until get(), so building this factory resolves nothing.
  // Each field is final and written once.
  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  // Keeps the five providers as passed, with no validation. A null provider only fails, with a
  // NullPointerException, on the first get().
  public ActionProcessorModule_ProvideNotificationCenterSettingsActionProcessorFactory(
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  // Providers are queried left to right, notificationCenterRepositoryProvider first and
  // httpErrorHandlerProvider last. A throwing provider aborts the rest of the lookups and the
  // module call.
  @Override
  public NotificationCenterSettingsActionProcessor get() {
    return provideNotificationCenterSettingsActionProcessor(notificationCenterRepositoryProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), sharedPreferenceHelperProvider.get(), httpErrorHandlerProvider.get());
  }

  // Wraps each javax.inject provider via Providers.asDaggerProvider, because the constructor
  // accepts only dagger.internal.Provider.
  public static ActionProcessorModule_ProvideNotificationCenterSettingsActionProcessorFactory create(
      javax.inject.Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideNotificationCenterSettingsActionProcessorFactory(Providers.asDaggerProvider(notificationCenterRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  // Selected over the javax.inject overload whenever the arguments are already Dagger providers,
  // since that subtype is the more specific match. No wrapping is applied.
  public static ActionProcessorModule_ProvideNotificationCenterSettingsActionProcessorFactory create(
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideNotificationCenterSettingsActionProcessorFactory(notificationCenterRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, sharedPreferenceHelperProvider, httpErrorHandlerProvider);
  }

  // Callable with ready instances to skip the providers. checkNotNullFromProvides passes the
  // module result through or throws NullPointerException when it is null.
  public static NotificationCenterSettingsActionProcessor provideNotificationCenterSettingsActionProcessor(
      NotificationCenterRepository notificationCenterRepository,
      AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper,
      SharedPreferenceHelper sharedPreferenceHelper, HttpErrorHandler httpErrorHandler) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideNotificationCenterSettingsActionProcessor(notificationCenterRepository, analyticsHelper, deviceHelper, sharedPreferenceHelper, httpErrorHandler));
  }
}
