/*
 * Builds MainViewModel instances by combining twelve injected dependencies with two values
 * supplied at call time, a MessageHelper and a SecurityHelper.Activity. The providers are captured
 * once, through the constructor or either create overload. Each call to get then asks every
 * provider for a value and forwards all of them to newInstance, with the two call-time values
 * slotted in, and newInstance calls the MainViewModel constructor. The class implements no
 * provider interface itself. MainViewModel_MainViewModelAssistedFactory_Impl forwards its create
 * call to get.
 */
package com.fenrolix.android.prex.presentations.ui;

import com.fenrolix.android.domain.helpers.ExternalEntryPointHelper;
import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.auth.helpers.SecurityHelper;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.CookieHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.MessageHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.TimeHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;
import com.fenrolix.core.repository.websocket.WebSocketDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainViewModel_Factory {
  /**
   * The wildcard leaves the AppState subtype open, so any store whose state type extends AppState
   * fits here.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  /**
   * This field and the next share the type SharedPreferenceHelper, so the code here tells them
   * apart only by position. Swapping the two arguments in the constructor or in a create call
   * would still compile, but it would hand the view model the encrypted helper and the plain
   * helper in reversed roles.
   */
  private final Provider<SharedPreferenceHelper> encryptedSharedPreferencesProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferencesProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ExternalEntryPointHelper> externalEntryPointHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<CookieHelper> cookieHelperProvider;

  /**
   * Kept alongside RemoteConfigRepository. Both are resolved on every get, so the view model
   * receives both repositories.
   */
  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  /**
   * Only stores the twelve providers. No dependency is created until get runs.
   */
  public MainViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferencesProvider,
      Provider<SharedPreferenceHelper> sharedPreferencesProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ExternalEntryPointHelper> externalEntryPointHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<CookieHelper> cookieHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.externalEntryPointHelperProvider = externalEntryPointHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cookieHelperProvider = cookieHelperProvider;
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
  }

  /**
   * Calls get() on all twelve providers every time, left to right in argument order, so two calls
   * resolve every dependency twice. A provider that throws stops creation before the constructor
   * runs. The call-time arguments go fourth and fifth, between the navigation mapper and the
   * encrypted preferences helper; for example, get(m, s) becomes newInstance(store, analytics,
   * mapper, m, s, encrypted, plain, ...). Null values for m or s pass through unchecked.
   */
  public MainViewModel get(MessageHelper messageHelper, SecurityHelper.Activity securityHelper) {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), navDestinationMapperProvider.get(), messageHelper, securityHelper, encryptedSharedPreferencesProvider.get(), sharedPreferencesProvider.get(), deviceHelperProvider.get(), remoteConfigRepositoryProvider.get(), externalEntryPointHelperProvider.get(), timeHelperProvider.get(), cookieHelperProvider.get(), remoteConfigRepositoryV2Provider.get(), webSocketDataSourceProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each is wrapped with Providers.asDaggerProvider, so the
   * stored fields all have one provider type.
   */
  public static MainViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedSharedPreferencesProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferencesProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<ExternalEntryPointHelper> externalEntryPointHelperProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider,
      javax.inject.Provider<CookieHelper> cookieHelperProvider,
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      javax.inject.Provider<WebSocketDataSource> webSocketDataSourceProvider) {
    return new MainViewModel_Factory(Providers.<Store<? extends AppState>>asDaggerProvider(storeProvider), Providers.<AnalyticsHelper>asDaggerProvider(analyticsHelperProvider), Providers.<NavDestinationMapper>asDaggerProvider(navDestinationMapperProvider), Providers.<SharedPreferenceHelper>asDaggerProvider(encryptedSharedPreferencesProvider), Providers.<SharedPreferenceHelper>asDaggerProvider(sharedPreferencesProvider), Providers.<DeviceHelper>asDaggerProvider(deviceHelperProvider), Providers.<RemoteConfigRepository>asDaggerProvider(remoteConfigRepositoryProvider), Providers.<ExternalEntryPointHelper>asDaggerProvider(externalEntryPointHelperProvider), Providers.<TimeHelper>asDaggerProvider(timeHelperProvider), Providers.<CookieHelper>asDaggerProvider(cookieHelperProvider), Providers.<RemoteConfigRepositoryV2>asDaggerProvider(remoteConfigRepositoryV2Provider), Providers.<WebSocketDataSource>asDaggerProvider(webSocketDataSourceProvider));
  }

  /**
   * Overload for providers already of Dagger's type; they go straight to the constructor.
   */
  public static MainViewModel_Factory create(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPreferencesProvider,
      Provider<SharedPreferenceHelper> sharedPreferencesProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ExternalEntryPointHelper> externalEntryPointHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<CookieHelper> cookieHelperProvider,
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider,
      Provider<WebSocketDataSource> webSocketDataSourceProvider) {
    return new MainViewModel_Factory(storeProvider, analyticsHelperProvider, navDestinationMapperProvider, encryptedSharedPreferencesProvider, sharedPreferencesProvider, deviceHelperProvider, remoteConfigRepositoryProvider, externalEntryPointHelperProvider, timeHelperProvider, cookieHelperProvider, remoteConfigRepositoryV2Provider, webSocketDataSourceProvider);
  }

  /**
   * Takes fully resolved values instead of providers, so a view model can be built without any
   * provider. Every call constructs a new MainViewModel with new. The parameter order differs from
   * the factory constructor's because the two call-time values come right after the navigation
   * mapper, which is why get interleaves provider results with its own arguments.
   */
  public static MainViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, NavDestinationMapper navDestinationMapper,
      MessageHelper messageHelper, SecurityHelper.Activity securityHelper,
      SharedPreferenceHelper encryptedSharedPreferencesHelper,
      SharedPreferenceHelper sharedPreferencesHelper, DeviceHelper deviceHelper,
      RemoteConfigRepository remoteConfigRepository,
      ExternalEntryPointHelper externalEntryPointHelper, TimeHelper timeHelper,
      CookieHelper cookieHelper, RemoteConfigRepositoryV2 remoteConfigRepositoryV2,
      WebSocketDataSource webSocketDataSource) {
    return new MainViewModel(store, analyticsHelper, navDestinationMapper, messageHelper, securityHelper, encryptedSharedPreferencesHelper, sharedPreferencesHelper, deviceHelper, remoteConfigRepository, externalEntryPointHelper, timeHelper, cookieHelper, remoteConfigRepositoryV2, webSocketDataSource);
  }
}
