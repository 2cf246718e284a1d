/*
 * Supplies a second `Retrofit` instance from the API endpoint and an `OkHttpClient`. It takes the
 * same inputs as `NetworkModule_ProvideRetrofitFactory`, but `get()` calls
 * `NetworkModule.provideRetrofitV2`, so any difference between the two `Retrofit` instances comes
 * from that module method.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.data.config.PrexApiEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitV2Factory implements Factory<Retrofit> {
  private final Provider<PrexApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Stores both providers without resolving them, so neither the endpoint nor the client is
   * created until `get()` runs.
   */
  public NetworkModule_ProvideRetrofitV2Factory(Provider<PrexApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves the endpoint before the client, because Java evaluates arguments left to right. If
    // the endpoint provider throws, the client is never built, and each call produces a new
    // `Retrofit` from the module.
    return provideRetrofitV2(endpointProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitV2Factory create(
      javax.inject.Provider<PrexApiEndpoint> endpointProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitV2Factory(Providers.asDaggerProvider(endpointProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static NetworkModule_ProvideRetrofitV2Factory create(
      Provider<PrexApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitV2Factory(endpointProvider, okHttpClientProvider);
  }

  /**
   * `checkNotNullFromProvides` throws a `NullPointerException` if `provideRetrofitV2` returns
   * null, so `get()` never hands a null `Retrofit` to the APIs built on it.
   */
  public static Retrofit provideRetrofitV2(PrexApiEndpoint endpoint, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitV2(endpoint, okHttpClient));
  }
}
