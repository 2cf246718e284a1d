/*
 * Creates NotificationCenterSettingsViewModel instances whose only dependency is the Redux store.
 * get pulls a store from the held provider and passes it to newInstance, which calls the
 * constructor. Either create overload yields the same factory; the javax.inject one first wraps
 * its argument with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter.settings;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationCenterSettingsViewModel_Factory implements Factory<NotificationCenterSettingsViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  public NotificationCenterSettingsViewModel_Factory(Provider<Store<? extends AppState>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public final NotificationCenterSettingsViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static NotificationCenterSettingsViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new NotificationCenterSettingsViewModel_Factory(Providers.asDaggerProvider(storeProvider));
  }

  public static NotificationCenterSettingsViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider) {
    return new NotificationCenterSettingsViewModel_Factory(storeProvider);
  }

  /**
   * This method is static, so callers that already hold a store can build the view model without a
   * provider.
   */
  public static NotificationCenterSettingsViewModel newInstance(Store<? extends AppState> store) {
    return new NotificationCenterSettingsViewModel(store);
  }
}
