/*
 * Produces AddRecurringViewModel instances from providers of the saved state handle, app store and
 * analytics helper. Construction only keeps the providers. Each get() call resolves all three and
 * builds a new view model through newInstance. The javax.inject create overload converts its
 * arguments with Providers.asDaggerProvider, while the other overload passes them through
 * unchanged.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddRecurringViewModel_Factory implements Factory<AddRecurringViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AddRecurringViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final AddRecurringViewModel get() {
    // Resolves saved state, store, then analytics, in the order the AddRecurringViewModel
    // constructor expects. A provider that throws here prevents the view model from being built.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static AddRecurringViewModel_Factory create(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Conversion lets providers from either injection API share the same stored field type.
    return new AddRecurringViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static AddRecurringViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AddRecurringViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  public static AddRecurringViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    return new AddRecurringViewModel(savedStateHandle, store, analyticsHelper);
  }
}
