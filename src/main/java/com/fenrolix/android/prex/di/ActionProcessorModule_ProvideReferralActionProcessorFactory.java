/*
 * Supplies a ReferralActionProcessor to Dagger by collecting ten dependencies from providers and
 * handing them to ActionProcessorModule.INSTANCE. Building the factory only stores the providers.
 * Nothing is resolved until get() runs, which asks each provider for its value and forwards the
 * results to the static provideReferralActionProcessor. That method delegates to the module and
 * refuses a null result. The two create overloads are the usual entry points: one adapts
 * javax.inject providers and the other takes Dagger providers unchanged.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.AuthRepository;
import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository;
import com.fenrolix.android.domain.domain.referral.ReferralActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ShareHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.CommunityRepository;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideReferralActionProcessorFactory implements Factory<ReferralActionProcessor> {
  /**
   * Every provider field is kept unresolved, and its value is requested again on each get().
   * Whether two processors share the same repository or helper therefore depends on how that
   * provider is bound, not on this class.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * Only assigns fields and calls no provider, so creating the factory never constructs a
   * repository or helper. A null provider passed here is not rejected now; it fails with a
   * NullPointerException the first time get() dereferences it.
   */
  public ActionProcessorModule_ProvideReferralActionProcessorFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  @Override
  public final ReferralActionProcessor get() {
    // Java evaluates these arguments left to right, so providers are resolved from the auth
    // repository through to the HTTP error handler. If one of them throws, the later ones are
    // never asked and no processor is built. The module method runs on every call, and this
    // factory keeps no instance between calls.
    return provideReferralActionProcessor(authRepositoryProvider.get(), communityRepositoryProvider.get(), notificationCenterRepositoryProvider.get(), userRepositoryProvider.get(), deviceHelperProvider.get(), remoteConfigRepositoryProvider.get(), sharedPreferenceHelperProvider.get(), analyticsHelperProvider.get(), shareHelperProvider.get(), httpErrorHandlerProvider.get());
  }

  /**
   * Serves callers holding javax.inject.Provider values. Providers.asDaggerProvider wraps each one
   * so the fields all use Dagger's Provider type, and the constructor receives them in the same
   * positions as the other overload.
   */
  public static ActionProcessorModule_ProvideReferralActionProcessorFactory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<CommunityRepository> communityRepositoryProvider,
      javax.inject.Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<ShareHelper> shareHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideReferralActionProcessorFactory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(communityRepositoryProvider), Providers.asDaggerProvider(notificationCenterRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(shareHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  /**
   * Takes Dagger's own Provider type, so the values go straight to the constructor without
   * wrapping.
   */
  public static ActionProcessorModule_ProvideReferralActionProcessorFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideReferralActionProcessorFactory(authRepositoryProvider, communityRepositoryProvider, notificationCenterRepositoryProvider, userRepositoryProvider, deviceHelperProvider, remoteConfigRepositoryProvider, sharedPreferenceHelperProvider, analyticsHelperProvider, shareHelperProvider, httpErrorHandlerProvider);
  }

  /**
   * Static path for code that already holds resolved dependencies and needs no factory instance.
   * Each argument reaches the module method in the position it arrives, so the parameter list has
   * to stay aligned with the module's signature.
   */
  public static ReferralActionProcessor provideReferralActionProcessor(AuthRepository authRepository,
      CommunityRepository communityRepository,
      NotificationCenterRepository notificationCenterRepository, UserRepository userRepository,
      DeviceHelper deviceHelper, RemoteConfigRepository remoteConfigRepository,
      SharedPreferenceHelper sharedPreferenceHelper, AnalyticsHelper analyticsHelper,
      ShareHelper shareHelper, HttpErrorHandler httpErrorHandler) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // A successful call therefore never hands a null processor to whoever requested it.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideReferralActionProcessor(authRepository, communityRepository, notificationCenterRepository, userRepository, deviceHelper, remoteConfigRepository, sharedPreferenceHelper, analyticsHelper, shareHelper, httpErrorHandler));
  }
}
