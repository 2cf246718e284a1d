/*
 * Builds PriceAlertSettingViewModel instances from an injected store and analytics helper plus two
 * values given at call time, a String and an AlertTypeVO. The instance form keeps the providers
 * and resolves them on each get call. The static create methods only wrap providers, and
 * newInstance does the construction.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.setting;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.order.entities.AlertTypeVO;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PriceAlertSettingViewModel_Factory {
  /**
   * This provider is asked again on every get call, so each view model receives whatever it
   * returns then.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PriceAlertSettingViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Resolves both providers, then forwards them with the caller's string and alert type; neither
   * argument is checked for null.
   */
  public PriceAlertSettingViewModel get(String savedStateHandle, AlertTypeVO alertType) {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), savedStateHandle, alertType);
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, so either provider type
   * yields the same kind of factory.
   */
  public static PriceAlertSettingViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PriceAlertSettingViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static PriceAlertSettingViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PriceAlertSettingViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  public static PriceAlertSettingViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, String savedStateHandle, AlertTypeVO alertType) {
    return new PriceAlertSettingViewModel(store, analyticsHelper, savedStateHandle, alertType);
  }
}
