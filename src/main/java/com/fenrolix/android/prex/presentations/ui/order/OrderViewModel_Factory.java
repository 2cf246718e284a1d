/*
 * Supplies OrderViewModel instances to Dagger from ten dependencies: the app Store, a Store2 over
 * OrderState and OrderAction, and eight helper objects. Each get() asks every provider once, in
 * constructor order, and hands the results to newInstance, which calls the OrderViewModel
 * constructor. The two create overloads build the factory from either javax.inject or Dagger
 * providers. Only argument position ties a provider to its parameter, so the parameter order of
 * the constructor, create and newInstance must stay in step.
 */
package com.fenrolix.android.prex.presentations.ui.order;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.android.kotlinRedux.Store2;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.DatadogHelper;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.ExperimentHelper;
import com.fenrolix.core.helpers.PerformanceProfileHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.helpers.TimeHelper;
import com.fenrolix.core.helpers.tti.TTIHelper;
import com.fenrolix.order.domain.open.OrderAction;
import com.fenrolix.order.domain.open.OrderState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  /**
   * The provider fields are set once in the constructor and never replaced, so every get() draws
   * from the same ten sources.
   */
  private final Provider<Store<? extends AppState>> appStoreProvider;

  /**
   * This Store2 is typed to OrderState and OrderAction, and it is separate from the app-wide Store
   * held in appStoreProvider.
   */
  private final Provider<Store2<OrderState, OrderAction>> orderStoreProvider;

  private final Provider<DatadogHelper> datadogHelperProvider;

  private final Provider<TTIHelper> ttiHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<PerformanceProfileHelper> performanceProfileHelperProvider;

  /**
   * The parameters are positional, but all ten type arguments differ. Because generic types are
   * invariant, putting one provider in another's slot fails to compile.
   */
  public OrderViewModel_Factory(Provider<Store<? extends AppState>> appStoreProvider,
      Provider<Store2<OrderState, OrderAction>> orderStoreProvider,
      Provider<DatadogHelper> datadogHelperProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    // Nothing is checked for null here. A null provider is stored as given and throws a
    // NullPointerException only when get() calls it.
    this.appStoreProvider = appStoreProvider;
    this.orderStoreProvider = orderStoreProvider;
    this.datadogHelperProvider = datadogHelperProvider;
    this.ttiHelperProvider = ttiHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.performanceProfileHelperProvider = performanceProfileHelperProvider;
  }

  @Override
  public final OrderViewModel get() {
    // The ten provider calls run left to right. If one throws, the providers after it are never
    // asked and no view model is built. Each call returns a new OrderViewModel; whether its
    // dependencies are shared between calls depends on what each provider returns.
    return newInstance(appStoreProvider.get(), orderStoreProvider.get(), datadogHelperProvider.get(), ttiHelperProvider.get(), analyticsHelperProvider.get(), experimentHelperProvider.get(), timeHelperProvider.get(), deviceHelperProvider.get(), sharedPreferenceHelperProvider.get(), performanceProfileHelperProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider and forwards to the
   * constructor, so callers that hold that provider type get the same factory.
   */
  public static OrderViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> appStoreProvider,
      javax.inject.Provider<Store2<OrderState, OrderAction>> orderStoreProvider,
      javax.inject.Provider<DatadogHelper> datadogHelperProvider,
      javax.inject.Provider<TTIHelper> ttiHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<ExperimentHelper> experimentHelperProvider,
      javax.inject.Provider<TimeHelper> timeHelperProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    return new OrderViewModel_Factory(Providers.asDaggerProvider(appStoreProvider), Providers.asDaggerProvider(orderStoreProvider), Providers.asDaggerProvider(datadogHelperProvider), Providers.asDaggerProvider(ttiHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(experimentHelperProvider), Providers.asDaggerProvider(timeHelperProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(performanceProfileHelperProvider));
  }

  /**
   * Forwards straight to the constructor, so callers can use a static create with either provider
   * form.
   */
  public static OrderViewModel_Factory create(Provider<Store<? extends AppState>> appStoreProvider,
      Provider<Store2<OrderState, OrderAction>> orderStoreProvider,
      Provider<DatadogHelper> datadogHelperProvider, Provider<TTIHelper> ttiHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<PerformanceProfileHelper> performanceProfileHelperProvider) {
    return new OrderViewModel_Factory(appStoreProvider, orderStoreProvider, datadogHelperProvider, ttiHelperProvider, analyticsHelperProvider, experimentHelperProvider, timeHelperProvider, deviceHelperProvider, sharedPreferenceHelperProvider, performanceProfileHelperProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved.
   * It serves code that holds the objects themselves, and get() also uses it.
   */
  public static OrderViewModel newInstance(Store<? extends AppState> appStore,
      Store2<OrderState, OrderAction> orderStore, DatadogHelper datadogHelper,
      TTIHelper ttiHelper, AnalyticsHelper analyticsHelper, ExperimentHelper experimentHelper,
      TimeHelper timeHelper, DeviceHelper deviceHelper,
      SharedPreferenceHelper sharedPreferenceHelper,
      PerformanceProfileHelper performanceProfileHelper) {
    return new OrderViewModel(appStore, orderStore, datadogHelper, ttiHelper, analyticsHelper, experimentHelper, timeHelper, deviceHelper, sharedPreferenceHelper, performanceProfileHelper);
  }
}
