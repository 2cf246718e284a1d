/*
 * Supplies the `PrexApiEndpoint`. `get()` resolves a `SharedPreferenceHelper` from its provider
 * and passes it to `NetworkModule.provideBaseUrl`, and a null endpoint is rejected before it
 * reaches any caller.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.data.config.PrexApiEndpoint;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideBaseUrlFactory implements Factory<PrexApiEndpoint> {
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public NetworkModule_ProvideBaseUrlFactory(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public PrexApiEndpoint get() {
    // The helper is resolved and `provideBaseUrl` is called again on every `get()`, because the
    // factory keeps no endpoint between calls.
    return provideBaseUrl(sharedPreferenceHelperProvider.get());
  }

  public static NetworkModule_ProvideBaseUrlFactory create(
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new NetworkModule_ProvideBaseUrlFactory(Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  public static NetworkModule_ProvideBaseUrlFactory create(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new NetworkModule_ProvideBaseUrlFactory(sharedPreferenceHelperProvider);
  }

  /**
   * `checkNotNullFromProvides` turns a null return from the module into a `NullPointerException`
   * here, instead of letting it surface later in code that uses the endpoint.
   */
  public static PrexApiEndpoint provideBaseUrl(SharedPreferenceHelper sharedPreferenceHelper) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseUrl(sharedPreferenceHelper));
  }
}
