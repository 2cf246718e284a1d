/*
 * Builds ListingHubViewModel objects for the dependency graph. The factory keeps one provider for
 * each constructor dependency, and every get() asks both providers for a value and passes the pair
 * to newInstance. The two static create overloads take either javax.inject or Dagger providers and
 * return the same factory type.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub;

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
public final class ListingHubViewModel_Factory implements Factory<ListingHubViewModel> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  public ListingHubViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.storeProvider = storeProvider;
  }

  // Each call creates a new ListingHubViewModel rather than reusing one. The analytics helper is
  // requested before the store, in the same order as the constructor's parameters.
  @Override
  public ListingHubViewModel get() {
    return newInstance(analyticsHelperProvider.get(), storeProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider before storing it, so get()
  // only ever calls Dagger's Provider interface.
  public static ListingHubViewModel_Factory create(
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new ListingHubViewModel_Factory(Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static ListingHubViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    return new ListingHubViewModel_Factory(analyticsHelperProvider, storeProvider);
  }

  public static ListingHubViewModel newInstance(AnalyticsHelper analyticsHelper,
      Store<? extends AppState> store) {
    return new ListingHubViewModel(analyticsHelper, store);
  }
}
