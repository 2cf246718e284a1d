/*
 * Builds CloseAccountViewModel objects from a Store provider and an AnalyticsHelper provider. Each
 * get() fetches one value from both providers and hands them to newInstance, so every call creates
 * a new view model. Both create overloads end in the same factory; the javax.inject one adapts its
 * arguments first.
 */
package com.fenrolix.android.prex.presentations.ui.my.closeAccount;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CloseAccountViewModel_Factory implements Factory<CloseAccountViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public CloseAccountViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  // The store comes first here, the reverse of ListingHubViewModel's factory, because it follows
  // CloseAccountViewModel's own parameter order.
  @Override
  public CloseAccountViewModel get() {
    return newInstance(storeProvider.get(), analyticsHelperProvider.get());
  }

  // Converts both javax.inject providers with Providers.asDaggerProvider so the fields keep
  // Dagger's Provider type.
  public static CloseAccountViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CloseAccountViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static CloseAccountViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CloseAccountViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  public static CloseAccountViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper) {
    return new CloseAccountViewModel(store, analyticsHelper);
  }
}
