/*
 * Builds CreatePostViewModel instances for Dagger's object graph. The factory keeps one provider
 * for each constructor dependency. Each get() call asks every provider for a value in a fixed
 * order (saved state handle, store, analytics helper) and hands them to newInstance, which calls
 * the constructor. Two static create overloads accept either javax.inject or Dagger providers.
 * Both produce the same factory type, because the javax.inject ones are first wrapped by
 * Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.feed;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreatePostViewModel_Factory implements Factory<CreatePostViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public CreatePostViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final CreatePostViewModel get() {
    // Provider values are fetched on every call and never stored here. Whether an argument is
    // shared between view models or created fresh therefore depends on how its binding is scoped,
    // not on this factory.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), analyticsHelperProvider.get());
  }

  public static CreatePostViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CreatePostViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static CreatePostViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CreatePostViewModel_Factory(savedStateHandleProvider, storeProvider, analyticsHelperProvider);
  }

  public static CreatePostViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, AnalyticsHelper analyticsHelper) {
    return new CreatePostViewModel(savedStateHandle, store, analyticsHelper);
  }
}
