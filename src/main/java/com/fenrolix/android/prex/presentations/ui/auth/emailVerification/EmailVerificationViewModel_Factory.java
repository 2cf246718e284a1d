/*
 * Builds EmailVerificationViewModel instances for Dagger from three providers: the app-state Store
 * and two SharedPreferenceHelper sources. Each get() takes one value from each provider and passes
 * them to newInstance, which calls the constructor. The javax.inject overload of create wraps the
 * providers with Providers.asDaggerProvider, while the other stores them directly.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailVerification;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EmailVerificationViewModel_Factory implements Factory<EmailVerificationViewModel> {
  private final Provider<Store<? extends AppState>> storeProvider;

  /**
   * Here the plain helper comes before the encrypted one, the reverse of the confirmation factory.
   * The two share a type, so a swapped argument would compile unnoticed.
   */
  private final Provider<SharedPreferenceHelper> sharedPrefHelperProvider;

  private final Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider;

  public EmailVerificationViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> sharedPrefHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider) {
    this.storeProvider = storeProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    this.encryptedSharedPrefHelperProvider = encryptedSharedPrefHelperProvider;
  }

  @Override
  public final EmailVerificationViewModel get() {
    // Argument order follows the constructor: store, plain helper, then encrypted helper.
    return newInstance(storeProvider.get(), sharedPrefHelperProvider.get(), encryptedSharedPrefHelperProvider.get());
  }

  public static EmailVerificationViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPrefHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider) {
    return new EmailVerificationViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(sharedPrefHelperProvider), Providers.asDaggerProvider(encryptedSharedPrefHelperProvider));
  }

  public static EmailVerificationViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<SharedPreferenceHelper> sharedPrefHelperProvider,
      Provider<SharedPreferenceHelper> encryptedSharedPrefHelperProvider) {
    return new EmailVerificationViewModel_Factory(storeProvider, sharedPrefHelperProvider, encryptedSharedPrefHelperProvider);
  }

  /**
   * Static, so it can build the view model from ready instances without going through any
   * provider.
   */
  public static EmailVerificationViewModel newInstance(Store<? extends AppState> store,
      SharedPreferenceHelper sharedPrefHelper, SharedPreferenceHelper encryptedSharedPrefHelper) {
    return new EmailVerificationViewModel(store, sharedPrefHelper, encryptedSharedPrefHelper);
  }
}
