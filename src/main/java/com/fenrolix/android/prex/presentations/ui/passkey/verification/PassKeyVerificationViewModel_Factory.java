/*
 * Builds PassKeyVerificationViewModel instances for Dagger from three providers: a
 * SavedStateHandle, an app-state Store and an AnalyticsHelper. Callers get the factory through one
 * of the create overloads. Each get call then reads all three providers and passes the values to
 * newInstance, which calls the constructor directly.
 */
package com.fenrolix.android.prex.presentations.ui.passkey.verification;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PassKeyVerificationViewModel_Factory implements Factory<PassKeyVerificationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PassKeyVerificationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * The providers are read in constructor-argument order on every call, and nothing is cached, so
   * repeated calls build separate view models.
   */
  @Override
  public final PassKeyVerificationViewModel get() {
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each with Providers.asDaggerProvider, so
   * the constructor only receives Dagger providers.
   */
  public static PassKeyVerificationViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PassKeyVerificationViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static PassKeyVerificationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PassKeyVerificationViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  /**
   * This static path skips the providers, for callers that already hold all three dependencies.
   */
  public static PassKeyVerificationViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    return new PassKeyVerificationViewModel(savedStateHandle, store, analyticsHelper);
  }
}
