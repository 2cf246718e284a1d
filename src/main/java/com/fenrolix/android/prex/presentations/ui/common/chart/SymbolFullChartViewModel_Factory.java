/*
 * Builds SymbolFullChartViewModel objects from four values the caller picks (product type, symbol,
 * title, price type) plus three shared dependencies read from providers. The constructor only
 * stores the providers. Each get call reads all three providers at that moment and hands
 * everything to newInstance, which calls the view model constructor. The two create overloads
 * differ only in whether javax.inject providers are first wrapped with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.common.chart;

import com.fenrolix.android.entities.ProductType;
import com.fenrolix.android.entities.price.PriceType;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SymbolFullChartViewModel_Factory {
  /**
   * The store is typed with a wildcard, so any Store whose state extends AppState is accepted.
   */
  private final Provider<Store<? extends AppState>> appStoreProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public SymbolFullChartViewModel_Factory(Provider<Store<? extends AppState>> appStoreProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.appStoreProvider = appStoreProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  /**
   * The caller-supplied values lead, in the same order newInstance expects. The providers are read
   * on every call, so whether two view models share a store or helper depends entirely on what
   * each provider returns.
   */
  public SymbolFullChartViewModel get(ProductType productType, String symbol, String title,
      PriceType priceType) {
    return newInstance(productType, symbol, title, priceType, appStoreProvider.get(), analyticsHelperProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static SymbolFullChartViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> appStoreProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Each javax.inject provider is wrapped so the fields hold the dagger.internal.Provider type
    // that get reads from.
    return new SymbolFullChartViewModel_Factory(Providers.asDaggerProvider(appStoreProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  public static SymbolFullChartViewModel_Factory create(Provider<Store<? extends AppState>> appStoreProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new SymbolFullChartViewModel_Factory(appStoreProvider, analyticsHelperProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Bypasses the providers and passes already-built dependencies straight through, in the view
   * model constructor's parameter order.
   */
  public static SymbolFullChartViewModel newInstance(ProductType productType, String symbol,
      String title, PriceType priceType, Store<? extends AppState> appStore,
      AnalyticsHelper analyticsHelper, SharedPreferenceHelper sharedPreferenceHelper) {
    return new SymbolFullChartViewModel(productType, symbol, title, priceType, appStore, analyticsHelper, sharedPreferenceHelper);
  }
}
