/*
 * Builds TradeConfirmSettingsViewModel instances for Dagger. The factory holds a provider for the
 * Redux store, and on each get it asks that provider for a store and passes it to the view model's
 * constructor through newInstance. Both create overloads give the same factory; the javax.inject
 * one wraps its argument as a Dagger provider first.
 */
package com.fenrolix.android.prex.presentations.ui.my.tradeConfirmSettings;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TradeConfirmSettingsViewModel_Factory implements Factory<TradeConfirmSettingsViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  public TradeConfirmSettingsViewModel_Factory(Provider<Store<? extends AppState>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public final TradeConfirmSettingsViewModel get() {
    // The store is fetched on every call, so whether view models share one store depends on how
    // the provider is scoped.
    return newInstance(storeProvider.get());
  }

  public static TradeConfirmSettingsViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new TradeConfirmSettingsViewModel_Factory(Providers.asDaggerProvider(storeProvider));
  }

  public static TradeConfirmSettingsViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider) {
    return new TradeConfirmSettingsViewModel_Factory(storeProvider);
  }

  public static TradeConfirmSettingsViewModel newInstance(Store<? extends AppState> store) {
    return new TradeConfirmSettingsViewModel(store);
  }
}
