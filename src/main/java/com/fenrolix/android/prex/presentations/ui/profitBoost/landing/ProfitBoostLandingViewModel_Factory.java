/*
 * Creates ProfitBoostLandingViewModel instances from three held providers: app store, saved state
 * handle and analytics helper. The constructor only stores the providers, and get() resolves them
 * anew on each call, so every call returns a new view model. The create overloads accept either
 * javax.inject or dagger.internal providers and convert the former with
 * Providers.asDaggerProvider. newInstance builds the view model directly from ready values.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfitBoostLandingViewModel_Factory implements Factory<ProfitBoostLandingViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ProfitBoostLandingViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final ProfitBoostLandingViewModel get() {
    // Resolves the store first, then saved state, then analytics, which matches this view model's
    // constructor. That order differs from the buy factory, where saved state comes first, so
    // arguments must not be reordered by analogy.
    return newInstance(storeProvider.get(), savedStateHandleProvider.get(), analyticsHelperProvider.get());
  }

  public static ProfitBoostLandingViewModel_Factory create(javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Each argument is wrapped so that the single constructor stores dagger.internal providers.
    return new ProfitBoostLandingViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static ProfitBoostLandingViewModel_Factory create(Provider<Store<? extends AppState>> storeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ProfitBoostLandingViewModel_Factory(storeProvider, savedStateHandleProvider, analyticsHelperProvider);
  }

  public static ProfitBoostLandingViewModel newInstance(Store<? extends AppState> store,
      SavedStateHandle savedStateHandle, AnalyticsHelper analyticsHelper) {
    return new ProfitBoostLandingViewModel(store, savedStateHandle, analyticsHelper);
  }
}
