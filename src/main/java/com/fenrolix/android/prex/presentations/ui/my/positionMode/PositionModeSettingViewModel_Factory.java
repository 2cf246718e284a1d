/*
 * Builds PositionModeSettingViewModel objects for Dagger. The factory stores a store provider and
 * an analytics helper provider. Each get() fetches both values and passes them to newInstance,
 * which invokes the constructor. The two create overloads take javax.inject or Dagger providers
 * and yield the same kind of factory.
 */
package com.fenrolix.android.prex.presentations.ui.my.positionMode;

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
public final class PositionModeSettingViewModel_Factory implements Factory<PositionModeSettingViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PositionModeSettingViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public PositionModeSettingViewModel get() {
    // Both providers are called afresh on every get(), so any sharing of the dependencies comes
    // from how those providers are scoped.
    return newInstance(storeProvider.get(), analyticsHelperProvider.get());
  }

  public static PositionModeSettingViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The javax.inject providers are converted with Providers.asDaggerProvider so only Dagger
    // Provider types reach the constructor.
    return new PositionModeSettingViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static PositionModeSettingViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PositionModeSettingViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  // The arguments follow constructor order, store first and then the analytics helper.
  public static PositionModeSettingViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper) {
    return new PositionModeSettingViewModel(store, analyticsHelper);
  }
}
