/*
 * Builds MfaViewModel objects from three providers: a SavedStateHandle, the app-wide Store and a
 * SharedPreferenceHelper. Every get() pulls one value from each provider and passes the three to
 * newInstance, so each call yields a new view model. The create overloads accept either
 * javax.inject or Dagger providers and produce the same factory.
 */
package com.fenrolix.android.prex.presentations.ui.mfa;

import androidx.lifecycle.SavedStateHandle;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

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
public final class MfaViewModel_Factory implements Factory<MfaViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider;

  public MfaViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.encryptedSharedPrefHelperProvider = encryptedSharedPrefHelperProvider;
  }

  // Values are read in the constructor's parameter order: saved state, then store, then the
  // preference helper.
  @Override
  public MfaViewModel get() {
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), encryptedSharedPrefHelperProvider.get());
  }

  // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the stored fields
  // have one type whichever overload built the factory.
  public static MfaViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider) {
    return new MfaViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(encryptedSharedPrefHelperProvider));
  }

  public static MfaViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider) {
    return new MfaViewModel_Factory(savedStateHandleProvider, storeProvider, encryptedSharedPrefHelperProvider);
  }

  // This method is static so callers that already hold the resolved dependencies can build the
  // view model without a factory instance. get() also goes through it.
  public static MfaViewModel newInstance(SavedStateHandle savedStateHandle,
      Store<? extends AppState> store, SharedPreferenceHelper encryptedSharedPrefHelper) {
    return new MfaViewModel(savedStateHandle, store, encryptedSharedPrefHelper);
  }
}
