/*
 * Builds AddStakeViewModel from a SavedStateHandle, the app store and the analytics helper, each
 * taken from its own provider. A create overload stores the providers, and get resolves all three
 * and hands them to newInstance. newInstance calls the constructor with the arguments in the same
 * order.
 */
package com.fenrolix.android.prex.presentations.ui.addStake;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddStakeViewModel_Factory implements Factory<AddStakeViewModel> {
  /**
   * The three fields follow the constructor parameter order of AddStakeViewModel.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AddStakeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AddStakeViewModel get() {
    // Queries all three providers again on each call, so every view model gets whatever
    // SavedStateHandle the provider yields at that moment.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static AddStakeViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the fields keep the
    // dagger.internal.Provider type.
    return new AddStakeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static AddStakeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Stores dagger.internal providers unchanged.
    return new AddStakeViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  public static AddStakeViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    // Also callable directly when the dependencies are already at hand.
    return new AddStakeViewModel(savedStateHandle, store, analyticsHelper);
  }
}
