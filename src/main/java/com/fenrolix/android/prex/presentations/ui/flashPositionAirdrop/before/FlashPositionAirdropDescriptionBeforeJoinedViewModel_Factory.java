/*
 * Builds FlashPositionAirdropDescriptionBeforeJoinedViewModel instances for Dagger. The factory
 * holds a provider for each of the three constructor arguments. Every get() call draws one value
 * from each provider, in the order saved state handle, store, analytics helper, and passes them to
 * newInstance. Callers may build the factory from javax.inject providers, which create wraps with
 * Providers.asDaggerProvider, or from Dagger providers, which are stored as given.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FlashPositionAirdropDescriptionBeforeJoinedViewModel_Factory implements Factory<FlashPositionAirdropDescriptionBeforeJoinedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FlashPositionAirdropDescriptionBeforeJoinedViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final FlashPositionAirdropDescriptionBeforeJoinedViewModel get() {
    // Nothing is cached between calls. Each get() builds a new view model and asks every provider
    // again, so scoping decides which arguments are shared.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static FlashPositionAirdropDescriptionBeforeJoinedViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Adapts each javax.inject provider to Dagger's Provider so the constructor sees a single
    // provider type.
    return new FlashPositionAirdropDescriptionBeforeJoinedViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static FlashPositionAirdropDescriptionBeforeJoinedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FlashPositionAirdropDescriptionBeforeJoinedViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  public static FlashPositionAirdropDescriptionBeforeJoinedViewModel newInstance(
      SavedStateHandle savedStateHandle, Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper) {
    // A static entry point that constructs the view model directly from supplied values, without
    // going through any provider.
    return new FlashPositionAirdropDescriptionBeforeJoinedViewModel(savedStateHandle, store, analyticsHelper);
  }
}
