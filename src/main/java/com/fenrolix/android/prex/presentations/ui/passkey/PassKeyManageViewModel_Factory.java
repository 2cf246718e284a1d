/*
 * Builds PassKeyManageViewModel instances for Dagger from two providers: a SavedStateHandle and an
 * app-state Store. A create overload supplies the providers, and each get call then reads both
 * providers and hands the values to newInstance, which runs the constructor. The factory keeps no
 * state besides the two providers.
 */
package com.fenrolix.android.prex.presentations.ui.passkey;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PassKeyManageViewModel_Factory implements Factory<PassKeyManageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  public PassKeyManageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Both providers are read on every call and nothing is cached, so whether two view models share
   * a handle or store depends on those providers.
   */
  @Override
  public final PassKeyManageViewModel get() {
    return newInstance(savedStateHandleProvider.get(), storeProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each with Providers.asDaggerProvider, so
   * the constructor always receives Dagger providers.
   */
  public static PassKeyManageViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new PassKeyManageViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static PassKeyManageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    return new PassKeyManageViewModel_Factory(savedStateHandleProvider, storeProvider);
  }

  public static PassKeyManageViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store) {
    return new PassKeyManageViewModel(savedStateHandle, store);
  }
}
