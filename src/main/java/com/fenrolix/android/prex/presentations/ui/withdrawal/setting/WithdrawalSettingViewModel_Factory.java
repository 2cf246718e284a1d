/*
 * Supplies WithdrawalSettingViewModel instances whose only dependency is the store. Each get call
 * pulls a store from the held provider and passes it to newInstance, so every call yields a new
 * view model. The create overloads accept either provider type and wrap javax.inject providers
 * with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WithdrawalSettingViewModel_Factory implements Factory<WithdrawalSettingViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  public WithdrawalSettingViewModel_Factory(Provider<Store<? extends AppState>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public WithdrawalSettingViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static WithdrawalSettingViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new WithdrawalSettingViewModel_Factory(Providers.asDaggerProvider(storeProvider));
  }

  /**
   * Used when the caller already holds a Dagger provider, so no wrapping is needed.
   */
  public static WithdrawalSettingViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider) {
    return new WithdrawalSettingViewModel_Factory(storeProvider);
  }

  /**
   * Direct construction path for callers that already have a store.
   */
  public static WithdrawalSettingViewModel newInstance(Store<? extends AppState> store) {
    return new WithdrawalSettingViewModel(store);
  }
}
