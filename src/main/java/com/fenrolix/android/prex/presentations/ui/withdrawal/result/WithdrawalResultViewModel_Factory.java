/*
 * Builds WithdrawalResultViewModel instances that need a key from the caller as well as two
 * injected dependencies, the store and the analytics helper. The key passes straight through as
 * the first constructor argument, while both dependencies are pulled from the held providers on
 * every get call. The static create overloads accept either javax.inject or Dagger providers and
 * adapt the former with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.result;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WithdrawalResultViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public WithdrawalResultViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Queries the store provider first and the analytics provider second, then builds a new view
   * model. Whether two calls share a store depends only on how those providers are scoped.
   */
  public WithdrawalResultViewModel get(String createKey) {
    return newInstance(createKey, storeProvider.get(), analyticsHelperProvider.get());
  }

  public static WithdrawalResultViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new WithdrawalResultViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static WithdrawalResultViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new WithdrawalResultViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build a view model without going through
   * providers.
   */
  public static WithdrawalResultViewModel newInstance(String createKey,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    return new WithdrawalResultViewModel(createKey, store, analyticsHelper);
  }
}
