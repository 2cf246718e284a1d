/*
 * Builds BidSparksViewModel instances for Dagger. The constructor stores one provider per
 * dependency. Each get call pulls a value from every provider at that moment and passes them to
 * newInstance, which calls the view model constructor. The two create overloads differ only in
 * provider type: the javax.inject one wraps each argument with Providers.asDaggerProvider before
 * reaching the same constructor.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BidSparksViewModel_Factory implements Factory<BidSparksViewModel> {
  /**
   * The providers themselves are stored, not their values, so every get resolves dependencies
   * again; whether two view models share a store depends on how that provider is scoped.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public BidSparksViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public BidSparksViewModel get() {
    // Arguments follow the view model constructor order: store, saved state handle, analytics
    // helper.
    return newInstance(storeProvider.get(), savedStateHandleProvider.get(), analyticsHelperProvider.get());
  }

  public static BidSparksViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new BidSparksViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static BidSparksViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new BidSparksViewModel_Factory(storeProvider, savedStateHandleProvider, analyticsHelperProvider);
  }

  public static BidSparksViewModel newInstance(Store<? extends AppState> store,
      SavedStateHandle savedStateHandle, AnalyticsHelper analyticsHelper) {
    return new BidSparksViewModel(store, savedStateHandle, analyticsHelper);
  }
}
