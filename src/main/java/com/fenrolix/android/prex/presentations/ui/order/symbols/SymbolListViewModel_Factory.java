/*
 * Builds SymbolListViewModel instances from one injected redux Store provider, implementing
 * Dagger's no-argument Factory. The get method resolves the provider on each call and passes the
 * store to newInstance, which runs the constructor.
 */
package com.fenrolix.android.prex.presentations.ui.order.symbols;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;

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
public final class SymbolListViewModel_Factory implements Factory<SymbolListViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  public SymbolListViewModel_Factory(Provider<Store<? extends AppState>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public final SymbolListViewModel get() {
    return newInstance(storeProvider.get());
  }

  // Converts a javax.inject provider with Providers.asDaggerProvider. The overload below takes a
  // Dagger provider unchanged.
  public static SymbolListViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new SymbolListViewModel_Factory(Providers.asDaggerProvider(storeProvider));
  }

  public static SymbolListViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider) {
    return new SymbolListViewModel_Factory(storeProvider);
  }

  // Constructs directly from a store the caller supplies, without any provider.
  public static SymbolListViewModel newInstance(Store<? extends AppState> store) {
    return new SymbolListViewModel(store);
  }
}
