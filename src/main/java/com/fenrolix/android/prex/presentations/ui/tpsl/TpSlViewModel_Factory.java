/*
 * Builds the take-profit and stop-loss view model by mixing three injected dependencies with seven
 * values given at call time. The store, the analytics helper and the experiment helper come from
 * providers. The asset name, margin type, pending trigger type, both trigger price strings, the
 * page category and the order attribution type come from the caller through get(). This class does
 * not implement Factory. It is used through the assisted factory implementation, which forwards
 * its create() arguments here.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl;

import com.fenrolix.android.entities.order.attribution.OrderAttributionType;
import com.fenrolix.android.entities.tpsl.TpSlPageCategory;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.ExperimentHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * This class holds only the injectable providers. The per-screen values are never stored, so they
 * must be passed on every call.
 */
public final class TpSlViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public TpSlViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  /**
   * The trigger prices arrive as strings and are passed on unchanged. Each call pulls fresh
   * dependency values and builds a new view model.
   */
  public final TpSlViewModel get(String assetName, String marginType, String pendingTriggerType,
      String tpTriggerPriceString, String slTriggerPriceString, TpSlPageCategory screen,
      OrderAttributionType orderAttributionType) {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), experimentHelperProvider.get(), assetName, marginType, pendingTriggerType, tpTriggerPriceString, slTriggerPriceString, screen, orderAttributionType);
  }

  /**
   * This overload wraps javax.inject providers with Providers.asDaggerProvider. The next overload
   * takes Dagger providers directly.
   */
  public static TpSlViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<ExperimentHelper> experimentHelperProvider) {
    return new TpSlViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(experimentHelperProvider));
  }

  public static TpSlViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new TpSlViewModel_Factory(storeProvider, analyticsHelperProvider, experimentHelperProvider);
  }

  /**
   * The parameter order must match the constructor: the three dependencies first, then the seven
   * call-time values in the same order as get().
   */
  public static TpSlViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, ExperimentHelper experimentHelper, String assetName,
      String marginType, String pendingTriggerType, String tpTriggerPriceString,
      String slTriggerPriceString, TpSlPageCategory screen,
      OrderAttributionType orderAttributionType) {
    return new TpSlViewModel(store, analyticsHelper, experimentHelper, assetName, marginType, pendingTriggerType, tpTriggerPriceString, slTriggerPriceString, screen, orderAttributionType);
  }
}
