/*
 * Builds UserNpsViewModel instances for Dagger. The factory holds a provider of the app-wide
 * Store, and each get() takes a Store from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.fenrolix.android.prex.presentations.ui.nps;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserNpsViewModel_Factory implements Factory<UserNpsViewModel> {
  /**
   * This provider is called once per get(). Whether the same Store comes back each time depends on
   * that provider.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  public UserNpsViewModel_Factory(Provider<Store<? extends AppState>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public final UserNpsViewModel get() {
    return newInstance(storeProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so both create forms end in the
   * same constructor.
   */
  public static UserNpsViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new UserNpsViewModel_Factory(Providers.asDaggerProvider(storeProvider));
  }

  public static UserNpsViewModel_Factory create(Provider<Store<? extends AppState>> storeProvider) {
    return new UserNpsViewModel_Factory(storeProvider);
  }

  public static UserNpsViewModel newInstance(Store<? extends AppState> store) {
    return new UserNpsViewModel(store);
  }
}
