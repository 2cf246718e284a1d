/*
 * Builds EditUserProfileViewModel instances for dependency injection. The factory keeps one
 * provider per constructor argument, and each get() asks both providers for a value and passes the
 * pair to the constructor through newInstance.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditUserProfileViewModel_Factory implements Factory<EditUserProfileViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public EditUserProfileViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public EditUserProfileViewModel get() {
    // Calls storeProvider before analyticsHelperProvider, matching the constructor's order, and
    // creates a new view model on every call, since nothing here caches the result.
    return newInstance(storeProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so both create overloads end
   * in the same constructor.
   */
  public static EditUserProfileViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new EditUserProfileViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static EditUserProfileViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new EditUserProfileViewModel_Factory(storeProvider, analyticsHelperProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold a store and an analytics
   * helper.
   */
  public static EditUserProfileViewModel newInstance(Store<? extends AppState> store,
      AnalyticsHelper analyticsHelper) {
    return new EditUserProfileViewModel(store, analyticsHelper);
  }
}
