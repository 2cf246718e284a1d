/*
 * Builds UserFollowViewModel instances for dependency injection. Three providers, one per
 * constructor argument, are stored at construction. Each get() reads them in the constructor's
 * order (saved-state handle, store, analytics helper) and passes the values to newInstance, which
 * calls the constructor.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserFollowViewModel_Factory implements Factory<UserFollowViewModel> {
  /**
   * Supplies the SavedStateHandle, the one argument that the edit and setting factories do not
   * take.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public UserFollowViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public UserFollowViewModel get() {
    // Produces a fresh view model on each call, because nothing here caches the result.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Adapts the javax.inject providers with Providers.asDaggerProvider, then builds the same
   * factory as the Dagger-provider overload below.
   */
  public static UserFollowViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new UserFollowViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static UserFollowViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new UserFollowViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  /**
   * Direct construction without providers, for callers already holding all three values.
   */
  public static UserFollowViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    return new UserFollowViewModel(savedStateHandle, store, analyticsHelper);
  }
}
