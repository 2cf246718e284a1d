/*
 * Builds TpSlRatioViewModel objects for Dagger from a SavedStateHandle, the app store and the
 * analytics helper. The constructor only stores one provider per dependency. get() resolves all
 * three and hands them to newInstance, which calls the view model constructor. The two create
 * overloads yield the same factory: one takes javax.inject providers and wraps each with
 * Providers.asDaggerProvider, the other takes Dagger providers as they are.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TpSlRatioViewModel_Factory implements Factory<TpSlRatioViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public TpSlRatioViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public TpSlRatioViewModel get() {
    // Providers are read on every call, not when the factory is built, so each get() builds a new
    // view model from whatever the providers return at that moment; the argument order must match
    // newInstance.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static TpSlRatioViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new TpSlRatioViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static TpSlRatioViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new TpSlRatioViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  /**
   * Static, so a caller that already holds the three values can build the view model without a
   * factory instance.
   */
  public static TpSlRatioViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    return new TpSlRatioViewModel(savedStateHandle, store, analyticsHelper);
  }
}
