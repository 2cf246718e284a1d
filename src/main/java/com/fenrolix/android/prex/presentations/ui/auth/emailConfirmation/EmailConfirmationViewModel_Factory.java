/*
 * Builds EmailConfirmationViewModel instances for Dagger from four providers: the app-state Store,
 * an AnalyticsHelper and two SharedPreferenceHelper sources. Each get() draws one value from each
 * provider and hands them to newInstance, which calls the constructor. The javax.inject overload
 * of create adapts each provider through Providers.asDaggerProvider, while the dagger.internal
 * overload stores them as given.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EmailConfirmationViewModel_Factory implements Factory<EmailConfirmationViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * This field and the next hold providers of the same type. Only argument position decides which
   * helper the view model receives as the encrypted one, so swapping them would still compile.
   */
  private final Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPrefHelperProvider;

  public EmailConfirmationViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider,
      Provider<SharedPreferenceHelper> sharedPrefHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.encryptedSharedPrefHelperProvider = encryptedSharedPrefHelperProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public final EmailConfirmationViewModel get() {
    // The order must match the constructor: store, analytics, encrypted helper, then plain helper.
    return newInstance(storeProvider.get(), analyticsHelperProvider.get(), encryptedSharedPrefHelperProvider.get(), sharedPrefHelperProvider.get());
  }

  /**
   * Providers.asDaggerProvider adapts each javax.inject provider to the dagger.internal type the
   * fields require.
   */
  public static EmailConfirmationViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPrefHelperProvider) {
    return new EmailConfirmationViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(encryptedSharedPrefHelperProvider), Providers.asDaggerProvider(sharedPrefHelperProvider));
  }

  public static EmailConfirmationViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider,
      Provider<SharedPreferenceHelper> sharedPrefHelperProvider) {
    return new EmailConfirmationViewModel_Factory(storeProvider, analyticsHelperProvider, encryptedSharedPrefHelperProvider, sharedPrefHelperProvider);
  }

  /**
   * Can also be called directly with instances already in hand, bypassing the providers entirely.
   */
  public static EmailConfirmationViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper, SharedPreferenceHelper encryptedSharedPrefHelper,
      SharedPreferenceHelper sharedPrefHelper) {
    return new EmailConfirmationViewModel(store, analyticsHelper, encryptedSharedPrefHelper, sharedPrefHelper);
  }
}
