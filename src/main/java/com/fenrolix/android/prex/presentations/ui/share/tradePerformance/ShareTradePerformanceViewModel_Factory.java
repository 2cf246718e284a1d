/*
 * Builds ShareTradePerformanceViewModel instances from three injected dependencies plus a
 * navigation argument that the caller supplies on each call. The constructor stores one provider
 * for the store, one for the QR code helper and one for the analytics helper. Each get call reads
 * all three providers and passes their values, with the argument, to newInstance. The javax.inject
 * overload of create wraps its providers with Providers.asDaggerProvider, so both kinds of
 * provider reach the same constructor.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance;

import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceNavArgument;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.QRCodeHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShareTradePerformanceViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<QRCodeHelper> qrCodeHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ShareTradePerformanceViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<QRCodeHelper> qrCodeHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.qrCodeHelperProvider = qrCodeHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * This does not implement Factory because it needs a per-call argument. The nav argument goes
   * straight through, while the other three values are fetched from their providers again on every
   * call.
   */
  public ShareTradePerformanceViewModel get(ShareTradePerformanceNavArgument navArgument) {
    return newInstance(storeProvider.get(), qrCodeHelperProvider.get(), navArgument, analyticsHelperProvider.get());
  }

  /**
   * Overload for callers that hold javax.inject providers. Each one is adapted first, so the
   * fields always hold dagger.internal.Provider instances.
   */
  public static ShareTradePerformanceViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<QRCodeHelper> qrCodeHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ShareTradePerformanceViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(qrCodeHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static ShareTradePerformanceViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider, Provider<QRCodeHelper> qrCodeHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ShareTradePerformanceViewModel_Factory(storeProvider, qrCodeHelperProvider, analyticsHelperProvider);
  }

  /**
   * Argument order must match the view model constructor: store, QR code helper, nav argument,
   * then analytics helper.
   */
  public static ShareTradePerformanceViewModel newInstance(Store<? extends AppState> store,
      QRCodeHelper qrCodeHelper, ShareTradePerformanceNavArgument navArgument,
      AnalyticsHelper analyticsHelper) {
    return new ShareTradePerformanceViewModel(store, qrCodeHelper, navArgument, analyticsHelper);
  }
}
