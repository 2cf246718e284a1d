/*
 * Builds the TFA view model from a SavedStateHandle and the app store. get() draws one value from
 * each of the two providers and passes them to newInstance. Both create overloads end in the same
 * constructor.
 */
package com.fenrolix.android.prex.presentations.ui.tfa;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TfaViewModel_Factory implements Factory<TfaViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  public TfaViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Each call pulls the saved state handle first and the store second, matching newInstance's
   * parameter order.
   */
  @Override
  public final TfaViewModel get() {
    return newInstance(savedStateHandleProvider.get(), storeProvider.get());
  }

  /**
   * This overload wraps javax.inject providers into Dagger providers. The other overload accepts
   * Dagger providers as they are.
   */
  public static TfaViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new TfaViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static TfaViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    return new TfaViewModel_Factory(savedStateHandleProvider, storeProvider);
  }

  /**
   * Calls the constructor directly with both values.
   */
  public static TfaViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store) {
    return new TfaViewModel(savedStateHandle, store);
  }
}
