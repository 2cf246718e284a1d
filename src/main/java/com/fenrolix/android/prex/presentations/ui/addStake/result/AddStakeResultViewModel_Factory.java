/*
 * Builds AddStakeResultViewModel from a SavedStateHandle, the app store and the analytics helper,
 * each taken from its own provider. A create overload stores the providers, and get resolves them
 * and passes the values to newInstance. newInstance calls the constructor in that same order.
 */
package com.fenrolix.android.prex.presentations.ui.addStake.result;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddStakeResultViewModel_Factory implements Factory<AddStakeResultViewModel> {
  /**
   * These three fields follow the constructor parameter order of AddStakeResultViewModel.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AddStakeResultViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AddStakeResultViewModel get() {
    // Calls every provider once per invocation and returns a new view model each time. A failing
    // provider stops construction before the constructor runs.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static AddStakeResultViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider to match the
    // dagger.internal.Provider field type.
    return new AddStakeResultViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static AddStakeResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Dagger providers are stored as they are.
    return new AddStakeResultViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  public static AddStakeResultViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    // Direct constructor call for callers that already hold all three dependencies.
    return new AddStakeResultViewModel(savedStateHandle, store, analyticsHelper);
  }
}
