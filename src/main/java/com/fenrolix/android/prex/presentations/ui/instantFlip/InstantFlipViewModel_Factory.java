/*
 * Builds InstantFlipViewModel instances by combining two injected dependencies, a Store and a
 * TimeHelper, with three arguments supplied per call: position id, instrument id and attribution
 * type. Both providers are held and resolved again on every get call, so the providers' own
 * scoping decides whether the store and time helper are shared. Static create overloads accept
 * either Dagger's Provider or javax.inject.Provider, and newInstance is the one place the view
 * model constructor is invoked.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip;

import com.fenrolix.android.entities.order.attribution.OrderAttributionType;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.TimeHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InstantFlipViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public InstantFlipViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.storeProvider = storeProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * Both providers are resolved at call time, then the caller's three arguments pass through
   * unchanged between them, in constructor order: store, position id, instrument id, attribution,
   * time helper.
   */
  public InstantFlipViewModel get(String instantPositionId, String instrumentId,
      OrderAttributionType orderAttributionData) {
    return newInstance(storeProvider.get(), instantPositionId, instrumentId, orderAttributionData, timeHelperProvider.get());
  }

  public static InstantFlipViewModel_Factory create(Provider<Store<? extends AppState>> storeProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new InstantFlipViewModel_Factory(storeProvider, timeHelperProvider);
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so the constructor only ever
   * holds Dagger providers.
   */
  public static InstantFlipViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider) {
    return new InstantFlipViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(timeHelperProvider));
  }

  /**
   * Static so callers that already hold resolved dependencies can build a view model without going
   * through providers.
   */
  public static InstantFlipViewModel newInstance(Store<? extends AppState> store,
      String instantPositionId, String instrumentId,
      OrderAttributionType orderAttributionData, TimeHelper timeHelper) {
    return new InstantFlipViewModel(store, instantPositionId, instrumentId, orderAttributionData, timeHelper);
  }
}
