/*
 * Creates AdjustFundsViewModel instances from three injected providers plus four values given on
 * each call. On every call, get resolves the store, analytics helper and time helper from their
 * providers. It passes them to newInstance interleaved with the caller's values. The javax.inject
 * overload of create adapts its providers with Providers.asDaggerProvider, so both overloads end
 * up with the same field types.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds;

import com.fenrolix.android.entities.asset.AdjustFundsCategory;
import com.fenrolix.android.entities.order.attribution.OrderAttributionType;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.TimeHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdjustFundsViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public AdjustFundsViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TimeHelper> timeHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * Unlike the add-position factory, this puts the store first and the two helpers last, with the
   * caller's values in between. newInstance must receive them in exactly that order.
   */
  public AdjustFundsViewModel get(String symbol, AdjustFundsCategory category, String sourceId,
      OrderAttributionType attribution) {
    return newInstance(storeProvider.get(), symbol, category, sourceId, attribution, analyticsHelperProvider.get(), timeHelperProvider.get());
  }

  public static AdjustFundsViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider) {
    return new AdjustFundsViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(timeHelperProvider));
  }

  public static AdjustFundsViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new AdjustFundsViewModel_Factory(storeProvider, analyticsHelperProvider, timeHelperProvider);
  }

  /**
   * Parameters follow the AdjustFundsViewModel constructor order, so swapping the two String
   * arguments, symbol and sourceId, would still compile but mix them up.
   */
  public static AdjustFundsViewModel newInstance(Store<? extends AppState> store, String symbol,
      AdjustFundsCategory category, String sourceId, OrderAttributionType attribution,
      AnalyticsHelper analyticsHelper, TimeHelper timeHelper) {
    return new AdjustFundsViewModel(store, symbol, category, sourceId, attribution, analyticsHelper, timeHelper);
  }
}
