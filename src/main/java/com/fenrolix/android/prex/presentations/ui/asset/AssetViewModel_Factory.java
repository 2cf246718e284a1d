/*
 * Builds AssetViewModel instances for Dagger from nine dependency providers. The constructor or
 * either create overload stores the providers. Each get() call then reads every provider once and
 * hands the values to newInstance, which calls the AssetViewModel constructor directly. The
 * providers are kept instead of values, so dependencies are resolved on each get() call and not
 * once at construction. The argument order in get(), create and newInstance must match the
 * AssetViewModel constructor.
 */
package com.fenrolix.android.prex.presentations.ui.asset;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.PerformanceProfileHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.TimeHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AssetViewModel_Factory implements Factory<AssetViewModel> {
  /**
   * Every field holds a provider, not a value, so each get() asks it again; whether that returns a
   * shared or a new object depends on how that dependency is bound.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferencesProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<TTIHelper> ttiHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PerformanceProfileHelper> performanceProfileHelperProvider;

  /**
   * Stores the providers as given without null checks, so a null provider only fails later, when
   * get() calls it.
   */
  public AssetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> sharedPreferencesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.storeProvider = storeProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.ttiHelperProvider = ttiHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.performanceProfileHelperProvider = performanceProfileHelperProvider;
  }

  /**
   * Fetches the nine dependencies in field order and builds a new view model from them; two calls
   * to get() give two distinct AssetViewModel objects, because newInstance always uses new.
   */
  @Override
  public final AssetViewModel get() {
    return newInstance(savedStateHandleProvider.get(), applicationContextProvider.get(), storeProvider.get(), sharedPreferencesProvider.get(), analyticsHelperProvider.get(), deviceHelperProvider.get(), ttiHelperProvider.get(), timeHelperProvider.get(), performanceProfileHelperProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, so callers
   * holding the older provider type can still build this factory; the wrapped providers keep the
   * same positional order.
   */
  public static AssetViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferencesProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider,
      javax.inject.Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    return new AssetViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(ttiHelperProvider), Providers.asDaggerProvider(timeHelperProvider), Providers.asDaggerProvider(performanceProfileHelperProvider));
  }

  /**
   * Same as the overload above for callers that already have Dagger providers, which are passed
   * through without wrapping.
   */
  public static AssetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> sharedPreferencesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    return new AssetViewModel_Factory(savedStateHandleProvider, applicationContextProvider, storeProvider, sharedPreferencesProvider, analyticsHelperProvider, deviceHelperProvider, ttiHelperProvider, timeHelperProvider, performanceProfileHelperProvider);
  }

  /**
   * Lets callers that already hold resolved values build the view model without providers; it
   * always returns a new object.
   */
  public static AssetViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      Store<? extends AppState> store, SharedPreferenceHelper sharedPreferences,
      AnalyticsHelper analyticsHelper, DeviceHelper deviceHelper, TTIHelper ttiHelper,
      TimeHelper timeHelper, PerformanceProfileHelper performanceProfileHelper) {
    return new AssetViewModel(savedStateHandle, context, store, sharedPreferences, analyticsHelper, deviceHelper, ttiHelper, timeHelper, performanceProfileHelper);
  }
}
