/*
 * Builds PriceAlertListViewModel instances by combining two injected dependencies, a store and an
 * analytics helper, with a String supplied at call time. The instance form keeps the providers and
 * resolves them on each get call. The static create methods only wrap providers, and newInstance
 * does the construction.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.list;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PriceAlertListViewModel_Factory {
  /**
   * This provider is asked again on every get call, so each view model receives whatever it
   * returns at that moment.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PriceAlertListViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Asks both providers for a value, then passes them with the caller's string to newInstance. The
   * string is not checked, so a null reaches the constructor unchanged.
   */
  public PriceAlertListViewModel get(String savedStateHandle) {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), savedStateHandle);
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before building, so callers
   * holding either provider type get the same kind of factory.
   */
  public static PriceAlertListViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PriceAlertListViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static PriceAlertListViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PriceAlertListViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  public static PriceAlertListViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, String savedStateHandle) {
    return new PriceAlertListViewModel(store, analyticsHelper, savedStateHandle);
  }
}
