/*
 * Supplies LanguageViewModel instances as a Dagger Factory whose only dependency is the app Store.
 * get resolves the store provider on every call and passes it to newInstance, so each call
 * constructs a new view model. The two create overloads accept Dagger or javax.inject providers,
 * converting the latter with Providers.asDaggerProvider.
 */
package com.fenrolix.android.prex.presentations.ui.language;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  public LanguageViewModel_Factory(Provider<Store<? extends AppState>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LanguageViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static LanguageViewModel_Factory create(Provider<Store<? extends AppState>> storeProvider) {
    return new LanguageViewModel_Factory(storeProvider);
  }

  public static LanguageViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    return new LanguageViewModel_Factory(Providers.asDaggerProvider(storeProvider));
  }

  public static LanguageViewModel newInstance(Store<? extends AppState> store) {
    return new LanguageViewModel(store);
  }
}
