/*
 * Builds WeeklyLeaderboardViewModel instances for dependency injection. One provider is stored per
 * constructor argument, and each get() call asks every provider for a value and passes the values
 * to newInstance, which calls the constructor directly. The two create overloads build the factory
 * from either javax.inject or Dagger providers; javax.inject ones are adapted with
 * Providers.asDaggerProvider. The stored providers are the only state kept between calls.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WeeklyLeaderboardViewModel_Factory implements Factory<WeeklyLeaderboardViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Typed with a wildcard so that a Store over any AppState subtype can be supplied.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public WeeklyLeaderboardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final WeeklyLeaderboardViewModel get() {
    // Providers are queried in the constructor's parameter order on every call, so whether the
    // view model receives a new or a shared dependency depends on each provider's own scoping.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), deviceHelperProvider.get(), sharedPreferenceHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, so the
   * fields keep the Dagger Provider type.
   */
  public static WeeklyLeaderboardViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new WeeklyLeaderboardViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers, which are stored as given without
   * wrapping.
   */
  public static WeeklyLeaderboardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new WeeklyLeaderboardViewModel_Factory(savedStateHandleProvider, storeProvider, deviceHelperProvider, sharedPreferenceHelperProvider, analyticsHelperProvider);
  }

  /**
   * Static entry point that skips the providers, so callers can pass dependencies they have
   * already resolved.
   */
  public static WeeklyLeaderboardViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, DeviceHelper deviceHelper,
      SharedPreferenceHelper sharedPreferenceHelper, AnalyticsHelper analyticsHelper) {
    return new WeeklyLeaderboardViewModel(savedStateHandle, store, deviceHelper, sharedPreferenceHelper, analyticsHelper);
  }
}
