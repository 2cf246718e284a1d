/*
 * Builds PositionPartialCloseViewModel instances from an injected store and AnalyticsHelper plus
 * pairName, marketPrice and lossCutType supplied at call time. get resolves both providers and
 * then passes everything to newInstance. The assisted factory implementation in this package
 * reaches the view model through get.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial;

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
    "KotlinInternalInJava"
})
public final class PositionPartialCloseViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PositionPartialCloseViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  // The constructor takes the store first, then the three runtime values and the AnalyticsHelper
  // last, so get reorders its inputs. For example, get("A", "10", t) calls newInstance(store, "A",
  // "10", t, analytics).
  public PositionPartialCloseViewModel get(String pairName, String marketPrice,
      OrderAttributionType lossCutType) {
    return newInstance(storeProvider.get(), pairName, marketPrice, lossCutType, analyticsHelperProvider.get());
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider, while the overload below keeps
  // Dagger providers unwrapped.
  public static PositionPartialCloseViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PositionPartialCloseViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static PositionPartialCloseViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PositionPartialCloseViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  // Static entry point that skips the providers when all five values are already at hand.
  public static PositionPartialCloseViewModel newInstance(Store<? extends AppState> store,
      String pairName, String marketPrice, OrderAttributionType lossCutType,
      AnalyticsHelper analyticsHelper) {
    return new PositionPartialCloseViewModel(store, pairName, marketPrice, lossCutType, analyticsHelper);
  }
}
