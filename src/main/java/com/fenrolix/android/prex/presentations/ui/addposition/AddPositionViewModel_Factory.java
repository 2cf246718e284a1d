/*
 * Builds AddPositionViewModel instances from four injected dependencies plus three values supplied
 * on each call. The constructor only stores the providers. Nothing is resolved until get runs; get
 * then pulls a value from each provider and passes everything to newInstance in a fixed order. The
 * two create overloads differ only in the provider type they accept, and javax.inject providers
 * are adapted with Providers.asDaggerProvider first. The class is not a Dagger Factory itself, so
 * callers reach it through AddPositionViewModel_Factory_Impl, which supplies symbol,
 * preSelectProductId and attribution.
 */
package com.fenrolix.android.prex.presentations.ui.addposition;

import com.fenrolix.android.entities.order.attribution.OrderAttributionType;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.android.kotlinRedux.Store2;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.TimeHelper;
import com.fenrolix.order.domain.addposition.AddPositionAction;
import com.fenrolix.order.domain.addposition.AddPositionState;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddPositionViewModel_Factory {
  private final Provider<Store<? extends AppState>> appStoreProvider;

  private final Provider<Store2<AddPositionState, AddPositionAction>> addPositionStoreProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public AddPositionViewModel_Factory(Provider<Store<? extends AppState>> appStoreProvider,
      Provider<Store2<AddPositionState, AddPositionAction>> addPositionStoreProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TimeHelper> timeHelperProvider) {
    this.appStoreProvider = appStoreProvider;
    this.addPositionStoreProvider = addPositionStoreProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * Each call asks every provider again, so whether view models share a store or helper depends on
   * how those providers are scoped. Symbol, preSelectProductId and attribution pass through
   * without any check here.
   */
  public AddPositionViewModel get(String symbol, String preSelectProductId,
      OrderAttributionType attribution) {
    return newInstance(appStoreProvider.get(), addPositionStoreProvider.get(), analyticsHelperProvider.get(), timeHelperProvider.get(), symbol, preSelectProductId, attribution);
  }

  /**
   * This overload takes javax.inject providers and wraps each one so the stored fields all hold
   * the dagger.internal.Provider type.
   */
  public static AddPositionViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> appStoreProvider,
      javax.inject.Provider<Store2<AddPositionState, AddPositionAction>> addPositionStoreProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider) {
    return new AddPositionViewModel_Factory(Providers.asDaggerProvider(appStoreProvider), Providers.asDaggerProvider(addPositionStoreProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(timeHelperProvider));
  }

  public static AddPositionViewModel_Factory create(
      Provider<Store<? extends AppState>> appStoreProvider,
      Provider<Store2<AddPositionState, AddPositionAction>> addPositionStoreProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new AddPositionViewModel_Factory(appStoreProvider, addPositionStoreProvider, analyticsHelperProvider, timeHelperProvider);
  }

  /**
   * Argument order matters: the four injected dependencies come first and the three per-call
   * values last, matching the AddPositionViewModel constructor this calls.
   */
  public static AddPositionViewModel newInstance(Store<? extends AppState> appStore,
      Store2<AddPositionState, AddPositionAction> addPositionStore,
      AnalyticsHelper analyticsHelper, TimeHelper timeHelper, String symbol,
      String preSelectProductId, OrderAttributionType attribution) {
    return new AddPositionViewModel(appStore, addPositionStore, analyticsHelper, timeHelper, symbol, preSelectProductId, attribution);
  }
}
