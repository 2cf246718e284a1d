/*
 * Builds TradeHomeViewModel objects for Dagger from eight dependencies: the store and the device,
 * analytics, TTI, shared-preference, navigation-mapper, cookie and performance-profile helpers.
 * Each dependency is held as a provider and resolved only when get() runs. The resolved values are
 * then passed by position to newInstance, which calls the view model constructor. The two create
 * overloads produce the same factory, one wrapping javax.inject providers with
 * Providers.asDaggerProvider, the other taking Dagger providers as they are. The only state is the
 * provider fields, set once in the constructor.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome;

import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.CookieHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.PerformanceProfileHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TradeHomeViewModel_Factory implements Factory<TradeHomeViewModel> {
  /**
   * The wildcard over AppState lets any store whose state type extends AppState be supplied.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<TTIHelper> ttiHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  private final Provider<CookieHelper> cookieHelperProvider;

  private final Provider<PerformanceProfileHelper> performanceProfileHelperProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies; the parameter order is the same as in create and newInstance.
   */
  public TradeHomeViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<CookieHelper> cookieHelperProvider,
      Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    this.storeProvider = storeProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.ttiHelperProvider = ttiHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
    this.cookieHelperProvider = cookieHelperProvider;
    this.performanceProfileHelperProvider = performanceProfileHelperProvider;
  }

  @Override
  public TradeHomeViewModel get() {
    // Each call resolves all eight providers again, in field order, so the view model receives
    // whatever each provider returns at that moment; the factory caches no instance.
    return newInstance(storeProvider.get(), deviceHelperProvider.get(), analyticsHelperProvider.get(), ttiHelperProvider.get(), sharedPreferenceHelperProvider.get(), navDestinationMapperProvider.get(), cookieHelperProvider.get(), performanceProfileHelperProvider.get());
  }

  public static TradeHomeViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider,
      javax.inject.Provider<CookieHelper> cookieHelperProvider,
      javax.inject.Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    // Wrapping each javax.inject provider gives the fields a single provider type while keeping
    // the argument order unchanged.
    return new TradeHomeViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(ttiHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(navDestinationMapperProvider), Providers.asDaggerProvider(cookieHelperProvider), Providers.asDaggerProvider(performanceProfileHelperProvider));
  }

  public static TradeHomeViewModel_Factory create(Provider<Store<? extends AppState>> storeProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<CookieHelper> cookieHelperProvider,
      Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    // Dagger providers need no wrapping and are passed straight to the constructor.
    return new TradeHomeViewModel_Factory(storeProvider, deviceHelperProvider, analyticsHelperProvider, ttiHelperProvider, sharedPreferenceHelperProvider, navDestinationMapperProvider, cookieHelperProvider, performanceProfileHelperProvider);
  }

  /**
   * Static and free of providers, so a caller that already holds the eight values can build the
   * view model without a factory.
   */
  public static TradeHomeViewModel newInstance(Store<? extends AppState> store,
      DeviceHelper deviceHelper, AnalyticsHelper analyticsHelper, TTIHelper ttiHelper,
      SharedPreferenceHelper sharedPreferenceHelper, NavDestinationMapper navDestinationMapper,
      CookieHelper cookieHelper, PerformanceProfileHelper performanceProfileHelper) {
    return new TradeHomeViewModel(store, deviceHelper, analyticsHelper, ttiHelper, sharedPreferenceHelper, navDestinationMapper, cookieHelper, performanceProfileHelper);
  }
}
