/*
 * Builds RecurringHistoryViewModel instances for Dagger. It keeps one provider for each
 * constructor dependency: the saved-state handle, the store and the analytics helper. Each get()
 * call resolves all three and passes them to newInstance. The two static create overloads differ
 * only in the provider type they accept: javax.inject providers are wrapped first, while Dagger
 * providers are used as given.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history;

import androidx.lifecycle.SavedStateHandle;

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
    "KotlinInternalInJava"
})
public final class RecurringHistoryViewModel_Factory implements Factory<RecurringHistoryViewModel> {
  // The providers are stored rather than their values, so every get() asks them again for each
  // dependency.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public RecurringHistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public RecurringHistoryViewModel get() {
    // Arguments are resolved in constructor order, and each call builds a new ViewModel.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static RecurringHistoryViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Each javax.inject provider is wrapped so the fields keep a single Dagger provider type.
    return new RecurringHistoryViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static RecurringHistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RecurringHistoryViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  // Being static, this lets a caller build the ViewModel from values already in hand, with no
  // provider lookup.
  public static RecurringHistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    return new RecurringHistoryViewModel(savedStateHandle, store, analyticsHelper);
  }
}
