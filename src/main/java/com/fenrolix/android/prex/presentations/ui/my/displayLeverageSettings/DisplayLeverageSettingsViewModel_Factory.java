/*
 * Builds DisplayLeverageSettingsViewModel objects for Dagger. The factory keeps one provider per
 * constructor dependency. Each get() pulls a value from both providers and hands them to
 * newInstance, which calls the constructor. The two create overloads accept either javax.inject or
 * Dagger providers, and both end in the same constructor.
 */
package com.fenrolix.android.prex.presentations.ui.my.displayLeverageSettings;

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
public final class DisplayLeverageSettingsViewModel_Factory implements Factory<DisplayLeverageSettingsViewModel> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  public DisplayLeverageSettingsViewModel_Factory(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DisplayLeverageSettingsViewModel get() {
    // Both providers are queried again on every call. Whether the analytics helper and the store
    // are shared between view models therefore depends on how those providers are scoped.
    return newInstance(analyticsHelperProvider.get(), storeProvider.get());
  }

  public static DisplayLeverageSettingsViewModel_Factory create(
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    // The javax.inject providers are wrapped with Providers.asDaggerProvider so the constructor
    // only ever stores Dagger Provider types.
    return new DisplayLeverageSettingsViewModel_Factory(Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static DisplayLeverageSettingsViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    return new DisplayLeverageSettingsViewModel_Factory(analyticsHelperProvider, storeProvider);
  }

  // The arguments are passed in constructor order, analytics helper first and then the store.
  public static DisplayLeverageSettingsViewModel newInstance(AnalyticsHelper analyticsHelper,
      Store<? extends AppState> store) {
    return new DisplayLeverageSettingsViewModel(analyticsHelper, store);
  }
}
