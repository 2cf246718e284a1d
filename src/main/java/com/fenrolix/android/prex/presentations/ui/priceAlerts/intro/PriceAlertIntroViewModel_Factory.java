/*
 * Builds PriceAlertIntroViewModel from two injected providers plus an entrySource string that the
 * caller supplies at creation time. Unlike a plain Dagger Factory, it has no no-argument get.
 * Instead, get(entrySource) reads the Store and AnalyticsHelper providers and passes all three
 * values to newInstance. PriceAlertIntroViewModel_Factory_Impl wraps this class to serve the view
 * model's Factory interface.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.intro;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PriceAlertIntroViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PriceAlertIntroViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * entrySource is passed through unchanged, so each call can build a view model for a different
   * source while the providers stay the same.
   */
  public final PriceAlertIntroViewModel get(String entrySource) {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), entrySource);
  }

  public static PriceAlertIntroViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PriceAlertIntroViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  /**
   * This overload takes Dagger providers as they are, while the javax.inject overload above first
   * wraps each one with Providers.asDaggerProvider.
   */
  public static PriceAlertIntroViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PriceAlertIntroViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  public static PriceAlertIntroViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, String entrySource) {
    return new PriceAlertIntroViewModel(store, analyticsHelper, entrySource);
  }
}
