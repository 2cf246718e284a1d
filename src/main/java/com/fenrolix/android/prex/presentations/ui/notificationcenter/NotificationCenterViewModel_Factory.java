/*
 * Builds NotificationCenterViewModel instances for Dagger from three dependencies: the Redux
 * store, a PushHelper and an AnalyticsHelper. Each dependency is held as a provider. On each get
 * the factory asks all three for a value and hands them to the constructor through newInstance, in
 * store, push, analytics order. The create overloads accept either Dagger's internal providers or
 * javax.inject providers, and wrap the latter first.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.PushHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationCenterViewModel_Factory implements Factory<NotificationCenterViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<PushHelper> pushHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public NotificationCenterViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<PushHelper> pushHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.pushHelperProvider = pushHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final NotificationCenterViewModel get() {
    // Arguments are evaluated left to right, so the store provider is asked first. If any provider
    // throws, construction stops before the view model exists.
    return newInstance(storeProvider.get(), pushHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static NotificationCenterViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<PushHelper> pushHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Each javax.inject provider is adapted on its own by Providers.asDaggerProvider, keeping the
    // constructor's argument order.
    return new NotificationCenterViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(pushHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static NotificationCenterViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider, Provider<PushHelper> pushHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new NotificationCenterViewModel_Factory(storeProvider, pushHelperProvider, analyticsHelperProvider);
  }

  public static NotificationCenterViewModel newInstance(Store<? extends AppState> store,
      PushHelper pushHelper, AnalyticsHelper analyticsHelper) {
    return new NotificationCenterViewModel(store, pushHelper, analyticsHelper);
  }
}
