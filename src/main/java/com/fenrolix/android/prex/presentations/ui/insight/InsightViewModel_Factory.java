/*
 * Builds InsightViewModel instances for Dagger from two providers, one for the app-state Store and
 * one for the AnalyticsHelper, kept in the constructor. Each get() call takes a value from both
 * providers and passes them to newInstance, which calls the ViewModel constructor. Both static
 * create overloads meet in the same constructor; the javax.inject one wraps its arguments first.
 */
package com.fenrolix.android.prex.presentations.ui.insight;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InsightViewModel_Factory implements Factory<InsightViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public InsightViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final InsightViewModel get() {
    // The store comes first here, the reverse of the order HistoryListViewModel_Factory passes the
    // same two dependencies in.
    return newInstance(storeProvider.get(), analyticsHelperProvider.get());
  }

  public static InsightViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new InsightViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static InsightViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new InsightViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  /**
   * Constructs the ViewModel directly from values already in hand, without touching either
   * provider.
   */
  public static InsightViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper) {
    return new InsightViewModel(store, analyticsHelper);
  }
}
