/*
 * Builds PipModeSettingViewModel objects for Dagger. The factory holds a provider for the store
 * and one for the analytics helper. Each get() fetches both values and passes them to newInstance,
 * which calls the constructor. The javax.inject and Dagger create overloads both produce the same
 * factory.
 */
package com.fenrolix.android.prex.presentations.ui.my.pipMode;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PipModeSettingViewModel_Factory implements Factory<PipModeSettingViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PipModeSettingViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public PipModeSettingViewModel get() {
    // The providers are asked again on every call, so sharing of the dependencies depends on how
    // those providers are scoped.
    return newInstance(storeProvider.get(), analyticsHelperProvider.get());
  }

  public static PipModeSettingViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The javax.inject providers are adapted with Providers.asDaggerProvider before they are
    // stored.
    return new PipModeSettingViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static PipModeSettingViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PipModeSettingViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  // The arguments follow the constructor order, store first and then the analytics helper. This
  // order is the reverse of the leverage settings factory.
  public static PipModeSettingViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper) {
    return new PipModeSettingViewModel(store, analyticsHelper);
  }
}
