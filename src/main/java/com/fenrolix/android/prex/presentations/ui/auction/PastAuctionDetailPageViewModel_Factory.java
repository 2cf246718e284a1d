/*
 * Builds PastAuctionDetailPageViewModel instances for Dagger. The factory keeps one provider per
 * constructor argument. Each get() pulls a SavedStateHandle and an app-state Store from them and
 * passes both to newInstance, which calls the constructor. The two create overloads differ only in
 * the provider type they accept: the javax.inject form wraps each provider with
 * Providers.asDaggerProvider first.
 */
package com.fenrolix.android.prex.presentations.ui.auction;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PastAuctionDetailPageViewModel_Factory implements Factory<PastAuctionDetailPageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  public PastAuctionDetailPageViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final PastAuctionDetailPageViewModel get() {
    // Both providers are asked again on every call, so whether view models share a handle or store
    // depends on how those providers are scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get());
  }

  public static PastAuctionDetailPageViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new PastAuctionDetailPageViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static PastAuctionDetailPageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    return new PastAuctionDetailPageViewModel_Factory(savedStateHandleProvider, storeProvider);
  }

  /**
   * Being static, this can also build the view model straight from instances already in hand,
   * without any provider.
   */
  public static PastAuctionDetailPageViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store) {
    return new PastAuctionDetailPageViewModel(savedStateHandle, store);
  }
}
