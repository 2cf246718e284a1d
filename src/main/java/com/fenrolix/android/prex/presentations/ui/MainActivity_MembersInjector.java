/*
 * Fills a MainActivity's dependency fields after the activity object already exists, following
 * Dagger's MembersInjector contract. Thirteen providers are captured when the injector is built,
 * either as given or, through the second create overload, after wrapping javax.inject providers.
 * injectMembers then calls get() on each provider in turn and hands the value to a static setter
 * that assigns one field of the activity. The setters write fields directly rather than going
 * through a constructor, so MainActivity must declare those fields as non-private members visible
 * to this package. Nothing is assigned until injectMembers runs.
 */
package com.fenrolix.android.prex.presentations.ui;

import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.auth.helpers.BiometricHelper;
import com.fenrolix.auth.helpers.GoogleSSOHelper;
import com.fenrolix.auth.helpers.SecurityHelper;
import com.fenrolix.core.base.CompositionLocalHelpers;
import com.fenrolix.core.helpers.CookieHelper;
import com.fenrolix.core.helpers.MessageHelper;
import com.fenrolix.core.helpers.MonitoringHelper;
import com.fenrolix.core.helpers.PushHelper;
import com.fenrolix.core.helpers.TimeHelper;
import com.fenrolix.core.helpers.notification.NotificationHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Every provider field is kept for the life of this injector and is read only in injectMembers.
   * get() is called on it once per injection, so whether an activity receives a fresh object or a
   * shared one depends on how that provider was bound.
   */
  private final Provider<CompositionLocalHelpers> helpersProvider;

  private final Provider<MessageHelper> messageHelperProvider;

  /**
   * The type is the nested SecurityHelper.Activity, so a provider for that exact type is what must
   * be supplied here.
   */
  private final Provider<SecurityHelper.Activity> securityHelperProvider;

  private final Provider<BiometricHelper> biometricHelperProvider;

  private final Provider<GoogleSSOHelper> googleSSOHelperProvider;

  private final Provider<PushHelper> pushHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Supplies the factory, not a MainViewModel. The view model is not injected here, and the
   * factory's create takes a MessageHelper and a SecurityHelper.Activity as call-time arguments.
   */
  private final Provider<MainViewModel.MainViewModelAssistedFactory> mainViewModelFactoryProvider;

  private final Provider<CookieHelper> cookieHelperProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  private final Provider<MonitoringHelper> monitoringHelperProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Only stores the thirteen providers and calls none of them, so building the injector creates no
   * dependency. Both create overloads pass their arguments positionally, so they must keep this
   * exact parameter order.
   */
  public MainActivity_MembersInjector(
      Provider<CompositionLocalHelpers> helpersProvider,
      Provider<MessageHelper> messageHelperProvider,
      Provider<SecurityHelper.Activity> securityHelperProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<GoogleSSOHelper> googleSSOHelperProvider,
      Provider<PushHelper> pushHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<MainViewModel.MainViewModelAssistedFactory> mainViewModelFactoryProvider,
      Provider<CookieHelper> cookieHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<MonitoringHelper> monitoringHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.helpersProvider = helpersProvider;
    this.messageHelperProvider = messageHelperProvider;
    this.securityHelperProvider = securityHelperProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this.googleSSOHelperProvider = googleSSOHelperProvider;
    this.pushHelperProvider = pushHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.cookieHelperProvider = cookieHelperProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
    this.monitoringHelperProvider = monitoringHelperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  /**
   * Overload for providers already of Dagger's own Provider type; they are passed straight to the
   * constructor unchanged.
   */
  public static MembersInjector<MainActivity> create(
      Provider<CompositionLocalHelpers> helpersProvider,
      Provider<MessageHelper> messageHelperProvider,
      Provider<SecurityHelper.Activity> securityHelperProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<GoogleSSOHelper> googleSSOHelperProvider,
      Provider<PushHelper> pushHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<MainViewModel.MainViewModelAssistedFactory> mainViewModelFactoryProvider,
      Provider<CookieHelper> cookieHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<MonitoringHelper> monitoringHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new MainActivity_MembersInjector(helpersProvider, messageHelperProvider, securityHelperProvider, biometricHelperProvider, googleSSOHelperProvider, pushHelperProvider, timeHelperProvider, remoteConfigRepositoryProvider, mainViewModelFactoryProvider, cookieHelperProvider, navDestinationMapperProvider, monitoringHelperProvider, notificationHelperProvider);
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider, so the
   * injector stores a single provider type whichever kind the caller holds.
   */
  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<CompositionLocalHelpers> helpersProvider,
      javax.inject.Provider<MessageHelper> messageHelperProvider,
      javax.inject.Provider<SecurityHelper.Activity> securityHelperProvider,
      javax.inject.Provider<BiometricHelper> biometricHelperProvider,
      javax.inject.Provider<GoogleSSOHelper> googleSSOHelperProvider,
      javax.inject.Provider<PushHelper> pushHelperProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<MainViewModel.MainViewModelAssistedFactory> mainViewModelFactoryProvider,
      javax.inject.Provider<CookieHelper> cookieHelperProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider,
      javax.inject.Provider<MonitoringHelper> monitoringHelperProvider,
      javax.inject.Provider<NotificationHelper> notificationHelperProvider) {
    return new MainActivity_MembersInjector(Providers.<CompositionLocalHelpers>asDaggerProvider(helpersProvider), Providers.<MessageHelper>asDaggerProvider(messageHelperProvider), Providers.<SecurityHelper.Activity>asDaggerProvider(securityHelperProvider), Providers.<BiometricHelper>asDaggerProvider(biometricHelperProvider), Providers.<GoogleSSOHelper>asDaggerProvider(googleSSOHelperProvider), Providers.<PushHelper>asDaggerProvider(pushHelperProvider), Providers.<TimeHelper>asDaggerProvider(timeHelperProvider), Providers.<RemoteConfigRepository>asDaggerProvider(remoteConfigRepositoryProvider), Providers.<MainViewModel.MainViewModelAssistedFactory>asDaggerProvider(mainViewModelFactoryProvider), Providers.<CookieHelper>asDaggerProvider(cookieHelperProvider), Providers.<NavDestinationMapper>asDaggerProvider(navDestinationMapperProvider), Providers.<MonitoringHelper>asDaggerProvider(monitoringHelperProvider), Providers.<NotificationHelper>asDaggerProvider(notificationHelperProvider));
  }

  /**
   * Resolves and assigns one provider at a time, in field order. If a provider's get() throws, the
   * fields assigned before it stay set and the later ones keep their previous values, so a failed
   * injection can leave the activity partly filled. Calling this twice on the same activity
   * overwrites every field with whatever the providers return on the second call.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectHelpers(instance, helpersProvider.get());
    injectMessageHelper(instance, messageHelperProvider.get());
    injectSecurityHelper(instance, securityHelperProvider.get());
    injectBiometricHelper(instance, biometricHelperProvider.get());
    injectGoogleSSOHelper(instance, googleSSOHelperProvider.get());
    injectPushHelper(instance, pushHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    injectCookieHelper(instance, cookieHelperProvider.get());
    injectNavDestinationMapper(instance, navDestinationMapperProvider.get());
    injectMonitoringHelper(instance, monitoringHelperProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  /**
   * Each static setter writes exactly one field, with no null check, so passing null clears that
   * field on the activity. They can be called on their own to set a single dependency without
   * running the others.
   */
  public static void injectHelpers(MainActivity instance, CompositionLocalHelpers helpers) {
    instance.helpers = helpers;
  }

  public static void injectMessageHelper(MainActivity instance, MessageHelper messageHelper) {
    instance.messageHelper = messageHelper;
  }

  public static void injectSecurityHelper(MainActivity instance,
      SecurityHelper.Activity securityHelper) {
    instance.securityHelper = securityHelper;
  }

  public static void injectBiometricHelper(MainActivity instance,
      BiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }

  public static void injectGoogleSSOHelper(MainActivity instance, GoogleSSOHelper googleSSOHelper) {
    instance.googleSSOHelper = googleSSOHelper;
  }

  public static void injectPushHelper(MainActivity instance, PushHelper pushHelper) {
    instance.pushHelper = pushHelper;
  }

  public static void injectTimeHelper(MainActivity instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  public static void injectRemoteConfigRepository(MainActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  /**
   * Stores the factory object only; nothing in this class calls its create method.
   */
  public static void injectMainViewModelFactory(MainActivity instance,
      MainViewModel.MainViewModelAssistedFactory mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  public static void injectCookieHelper(MainActivity instance, CookieHelper cookieHelper) {
    instance.cookieHelper = cookieHelper;
  }

  public static void injectNavDestinationMapper(MainActivity instance,
      NavDestinationMapper navDestinationMapper) {
    instance.navDestinationMapper = navDestinationMapper;
  }

  public static void injectMonitoringHelper(MainActivity instance,
      MonitoringHelper monitoringHelper) {
    instance.monitoringHelper = monitoringHelper;
  }

  /**
   * Last setter in the sequence, so if any earlier provider throws, this field is left unset.
   */
  public static void injectNotificationHelper(MainActivity instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
