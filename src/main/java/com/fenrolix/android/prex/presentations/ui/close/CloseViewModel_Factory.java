/*
 * Builds CloseViewModel instances from a mix of injected and caller-supplied arguments. The
 * constructor stores providers for the store, AnalyticsHelper, TimeHelper and DeviceHelper. get
 * takes pairName, marketPrice and lossCutType at call time, resolves each provider once and hands
 * all seven values to newInstance. The class does not implement Dagger's argument-free Factory, so
 * CloseViewModel_CloseViewModelAssistedFactory_Impl wraps it to expose these arguments through the
 * assisted factory interface.
 */
package com.fenrolix.android.prex.presentations.ui.close;

import com.fenrolix.android.entities.order.attribution.OrderAttributionType;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.TimeHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public CloseViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  // The providers are read on every call, so each view model gets whatever they return at that
  // moment, and the three runtime arguments pass through unchanged.
  public CloseViewModel get(String pairName, String marketPrice, OrderAttributionType lossCutType) {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), timeHelperProvider.get(), deviceHelperProvider.get(), pairName, marketPrice, lossCutType);
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, while the overload below
  // stores Dagger providers without wrapping.
  public static CloseViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    return new CloseViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(timeHelperProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static CloseViewModel_Factory create(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new CloseViewModel_Factory(storeProvider, analyticsHelperProvider, timeHelperProvider, deviceHelperProvider);
  }

  // The argument order must match the CloseViewModel constructor: the four injected dependencies
  // come first, then the three runtime values.
  public static CloseViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, TimeHelper timeHelper, DeviceHelper deviceHelper,
      String pairName, String marketPrice, OrderAttributionType lossCutType) {
    return new CloseViewModel(store, analyticsHelper, timeHelper, deviceHelper, pairName, marketPrice, lossCutType);
  }
}
