/*
 * Builds FlashPotionAirdropDescriptionAfterJoinedViewModel instances for Dagger. A factory object
 * stores three providers, and get() pulls one value from each, in the order saved state handle,
 * store, analytics helper, then constructs the view model through newInstance. The static create
 * overloads differ only in the provider API they accept: javax.inject providers are adapted with
 * Providers.asDaggerProvider before construction, and Dagger providers are stored directly.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.after;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FlashPotionAirdropDescriptionAfterJoinedViewModel_Factory implements Factory<FlashPotionAirdropDescriptionAfterJoinedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FlashPotionAirdropDescriptionAfterJoinedViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final FlashPotionAirdropDescriptionAfterJoinedViewModel get() {
    // A new view model is constructed on each call, and each provider is queried again. Repeated
    // calls therefore only share dependencies whose bindings are scoped.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static FlashPotionAirdropDescriptionAfterJoinedViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Wraps each javax.inject provider so that all three stored fields have the Dagger Provider
    // type; the overload below needs no wrapping.
    return new FlashPotionAirdropDescriptionAfterJoinedViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static FlashPotionAirdropDescriptionAfterJoinedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FlashPotionAirdropDescriptionAfterJoinedViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  public static FlashPotionAirdropDescriptionAfterJoinedViewModel newInstance(
      SavedStateHandle savedStateHandle, Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper) {
    return new FlashPotionAirdropDescriptionAfterJoinedViewModel(savedStateHandle, store, analyticsHelper);
  }
}
