/*
 * Builds HistoryListViewModel instances for Dagger from two providers, one for the AnalyticsHelper
 * and one for the app-state Store, kept in the constructor. Each get() call asks both providers
 * for a value and passes them to newInstance, which calls the ViewModel constructor. The two
 * static create overloads meet in the same constructor; the javax.inject one wraps its arguments
 * first.
 */
package com.fenrolix.android.prex.presentations.ui.historyList;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HistoryListViewModel_Factory implements Factory<HistoryListViewModel> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  public HistoryListViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final HistoryListViewModel get() {
    // Both providers are asked again on every call, in constructor-argument order: analytics
    // helper, then store.
    return newInstance(analyticsHelperProvider.get(), storeProvider.get());
  }

  public static HistoryListViewModel_Factory create(
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider so it fits the
    // dagger.internal.Provider fields.
    return new HistoryListViewModel_Factory(Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static HistoryListViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    return new HistoryListViewModel_Factory(analyticsHelperProvider, storeProvider);
  }

  public static HistoryListViewModel newInstance(AnalyticsHelper analyticsHelper,
      Store<? extends AppState> store) {
    return new HistoryListViewModel(analyticsHelper, store);
  }
}
