/*
 * Builds ConversionViewModel from three providers: a SavedStateHandle, the app store and the
 * analytics helper. The constructor stores the providers. get reads each of them once and passes
 * the results to newInstance, in the order savedStateHandle, store, analyticsHelper. The
 * javax.inject create overload wraps its arguments with Providers.asDaggerProvider, and the other
 * overload passes them through as given.
 */
package com.fenrolix.android.prex.presentations.ui.conversion;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConversionViewModel_Factory implements Factory<ConversionViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ConversionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ConversionViewModel get() {
    // All three providers are queried on each call. Calling get twice therefore builds two view
    // models, and each one's dependencies are whatever its providers return at that time.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static ConversionViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The wrapping lets callers holding javax.inject providers reach the same constructor, which
    // only accepts dagger.internal.Provider.
    return new ConversionViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static ConversionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ConversionViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  /**
   * A direct path for callers that already hold the dependencies. It must keep the constructor's
   * parameter order.
   */
  public static ConversionViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    return new ConversionViewModel(savedStateHandle, store, analyticsHelper);
  }
}
