/*
 * Builds OrderCancelViewModel instances by combining two injected dependencies, a redux Store and
 * an AnalyticsHelper, with three arguments supplied per call: symbol, order id and attribution
 * type. The providers are kept in fields and resolved on every get call, and the results go with
 * the call arguments to newInstance, which runs the constructor. Since get needs arguments, this
 * class implements no Factory interface.
 * OrderCancelViewModel_OrderCancelViewModelAssistedFactory_Impl wraps it for callers instead.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel;

import com.fenrolix.android.entities.order.attribution.OrderAttributionType;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OrderCancelViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public OrderCancelViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  // Each call asks both providers again, so whether view models share one store or analytics
  // helper depends on how those providers are scoped. The three arguments pass through unchanged.
  public final OrderCancelViewModel get(String symbol, String orderId,
      OrderAttributionType orderAttributionType) {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), symbol, orderId, orderAttributionType);
  }

  // Converts each javax.inject provider with Providers.asDaggerProvider so the fields hold one
  // provider type. The next overload takes Dagger providers as they are.
  public static OrderCancelViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new OrderCancelViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static OrderCancelViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new OrderCancelViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  // Calls the constructor directly with values the caller already holds, bypassing the providers.
  // Argument order must match the constructor's.
  public static OrderCancelViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, String symbol, String orderId,
      OrderAttributionType orderAttributionType) {
    return new OrderCancelViewModel(store, analyticsHelper, symbol, orderId, orderAttributionType);
  }
}
