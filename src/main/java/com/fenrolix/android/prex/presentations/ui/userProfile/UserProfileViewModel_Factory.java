/*
 * Builds a UserProfileViewModel for Dagger from five injected dependencies: a SavedStateHandle, a
 * Store over AppState, a SharedPreferenceHelper, an AnalyticsHelper and a ClipBoardHelper. The
 * constructor keeps one provider per dependency. get pulls a value from each provider and hands
 * all five to newInstance, which calls the view model constructor. Either create overload returns
 * a new factory, and the javax form first adapts each provider with Providers.asDaggerProvider.
 * The factory caches no value, so each get call constructs a separate view model.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.ClipBoardHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The five provider fields are final and set only in the constructor. Their order matches the view
 * model constructor's parameter order, which both get and newInstance pass on by position.
 */
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ClipBoardHelper> clipBoardHelperProvider;

  public UserProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ClipBoardHelper> clipBoardHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.clipBoardHelperProvider = clipBoardHelperProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Providers are read left to right, so the SavedStateHandle is requested first and the
    // ClipBoardHelper last; an exception from any provider aborts construction.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), sharedPreferenceHelperProvider.get(), analyticsHelperProvider.get(), clipBoardHelperProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<ClipBoardHelper> clipBoardHelperProvider) {
    return new UserProfileViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(clipBoardHelperProvider));
  }

  public static UserProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ClipBoardHelper> clipBoardHelperProvider) {
    return new UserProfileViewModel_Factory(savedStateHandleProvider, storeProvider, sharedPreferenceHelperProvider, analyticsHelperProvider, clipBoardHelperProvider);
  }

  /**
   * Static entry point that skips providers entirely, for callers that already hold the five
   * values.
   */
  public static UserProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, SharedPreferenceHelper sharedPreferenceHelper,
      AnalyticsHelper analyticsHelper, ClipBoardHelper clipBoardHelper) {
    return new UserProfileViewModel(savedStateHandle, store, sharedPreferenceHelper, analyticsHelper, clipBoardHelper);
  }
}
