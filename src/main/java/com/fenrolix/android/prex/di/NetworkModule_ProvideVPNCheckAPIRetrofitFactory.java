/*
 * Supplies a `Retrofit` instance for the VPN check API from an `OkHttpClient` alone. `get()`
 * resolves the client provider and passes it to `NetworkModule.provideVPNCheckAPIRetrofit`, and a
 * null result is rejected.
 */
package com.fenrolix.android.prex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVPNCheckAPIRetrofitFactory implements Factory<Retrofit> {
  /**
   * Unlike the other two `Retrofit` factories, this one has no `PrexApiEndpoint` provider. Any
   * base URL for this instance is therefore chosen inside the module method, not taken from that
   * binding.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideVPNCheckAPIRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved on every call, and a new `Retrofit` is requested from the module each
    // time.
    return provideVPNCheckAPIRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideVPNCheckAPIRetrofitFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideVPNCheckAPIRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static NetworkModule_ProvideVPNCheckAPIRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideVPNCheckAPIRetrofitFactory(okHttpClientProvider);
  }

  /**
   * `checkNotNullFromProvides` throws a `NullPointerException` if the module returns null, so
   * `VPNCheckApi` is never built from a null `Retrofit` through this path.
   */
  public static Retrofit provideVPNCheckAPIRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVPNCheckAPIRetrofit(okHttpClient));
  }
}
