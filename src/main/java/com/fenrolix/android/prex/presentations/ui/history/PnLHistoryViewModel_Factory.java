/*
 * Builds PnLHistoryViewModel instances for Dagger from three providers, for the application
 * context, a SavedStateHandle and the app-state Store, kept in the constructor. Each get() call
 * pulls one value from every provider and hands them to newInstance, which calls the ViewModel
 * constructor. Both static create overloads end in the same constructor; the javax.inject one
 * first adapts its providers to Dagger's type.
 */
package com.fenrolix.android.prex.presentations.ui.history;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PnLHistoryViewModel_Factory implements Factory<PnLHistoryViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  public PnLHistoryViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final PnLHistoryViewModel get() {
    // All three providers are queried again on every call, so whether instances are shared between
    // ViewModels depends on how each binding is scoped, not on this factory.
    return newInstance(applicationContextProvider.get(), savedStateHandleProvider.get(), storeProvider.get());
  }

  /**
   * Overload for javax.inject providers; Providers.asDaggerProvider wraps each one so the fields
   * can keep the dagger.internal.Provider type.
   */
  public static PnLHistoryViewModel_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new PnLHistoryViewModel_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider));
  }

  public static PnLHistoryViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider) {
    return new PnLHistoryViewModel_Factory(applicationContextProvider, savedStateHandleProvider, storeProvider);
  }

  /**
   * Constructs the ViewModel directly from values already in hand, without touching any provider;
   * get() also routes through here.
   */
  public static PnLHistoryViewModel newInstance(Context applicationContext,
      SavedStateHandle savedStateHandle, Store<? extends AppState> store) {
    return new PnLHistoryViewModel(applicationContext, savedStateHandle, store);
  }
}
