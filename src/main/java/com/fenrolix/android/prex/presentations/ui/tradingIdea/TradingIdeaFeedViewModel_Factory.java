/*
 * Builds a TradingIdeaFeedViewModel for Dagger from three dependencies: a SavedStateHandle, a
 * Store over AppState and an AnalyticsHelper. The constructor stores one provider for each
 * dependency. Each get call asks every provider for a value and passes all three to newInstance,
 * so every call yields a separate view model. The two create overloads differ only in the provider
 * type they accept: the javax form first adapts each provider with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TradingIdeaFeedViewModel_Factory implements Factory<TradingIdeaFeedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public TradingIdeaFeedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public TradingIdeaFeedViewModel get() {
    // Java evaluates these arguments left to right, so the SavedStateHandle is fetched first; if
    // any provider throws, no view model is built.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static TradingIdeaFeedViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Each javax provider is adapted on its own, so the resulting factory holds only Dagger
    // providers.
    return new TradingIdeaFeedViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static TradingIdeaFeedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new TradingIdeaFeedViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  public static TradingIdeaFeedViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    return new TradingIdeaFeedViewModel(savedStateHandle, store, analyticsHelper);
  }
}
