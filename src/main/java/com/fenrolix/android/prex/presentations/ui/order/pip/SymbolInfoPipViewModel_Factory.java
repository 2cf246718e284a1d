/*
 * Supplies SymbolInfoPipViewModel instances from three injected providers: the redux Store, a
 * SavedStateHandle and an AnalyticsHelper. It implements Dagger's no-argument Factory. The get
 * method resolves each provider and hands the results to newInstance, which calls the constructor
 * in the order store, saved state, analytics. The two create overloads differ only in whether the
 * providers arrive as javax.inject or Dagger types.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip;

import androidx.lifecycle.SavedStateHandle;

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
    "KotlinInternalInJava",
    "cast"
})
public final class SymbolInfoPipViewModel_Factory implements Factory<SymbolInfoPipViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  // Like the other two providers, this one is resolved on each get, so the factory holds no
  // SavedStateHandle of its own.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SymbolInfoPipViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeProvider = storeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public final SymbolInfoPipViewModel get() {
    return newInstance(storeProvider.get(), savedStateHandleProvider.get(), analyticsHelperProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider so the fields keep a single
  // provider type.
  public static SymbolInfoPipViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SymbolInfoPipViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static SymbolInfoPipViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SymbolInfoPipViewModel_Factory(storeProvider, savedStateHandleProvider, analyticsHelperProvider);
  }

  // Calls the constructor directly, so callers passing values here bypass all three providers.
  public static SymbolInfoPipViewModel newInstance(Store<? extends AppState> store,
      SavedStateHandle savedStateHandle, AnalyticsHelper analyticsHelper) {
    return new SymbolInfoPipViewModel(store, savedStateHandle, analyticsHelper);
  }
}
