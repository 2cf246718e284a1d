/*
 * Supplies a `Retrofit` instance from the API endpoint and an `OkHttpClient`. `get()` resolves
 * both providers and passes them to `NetworkModule.provideRetrofit`, and a null result is
 * rejected. Both `create` overloads accept the providers in the same order and reach one
 * constructor.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.data.config.PrexApiEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<PrexApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Keeps both providers unresolved until `get()`, so the `OkHttpClient` and its own dependencies
   * are not built when the factory is made.
   */
  public NetworkModule_ProvideRetrofitFactory(Provider<PrexApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The endpoint is resolved first, then the client. `NetworkModule_CreateClientFactory` also
    // takes a `PrexApiEndpoint` provider, so building the client through that factory asks for an
    // endpoint a second time.
    return provideRetrofit(endpointProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      javax.inject.Provider<PrexApiEndpoint> endpointProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(Providers.asDaggerProvider(endpointProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static NetworkModule_ProvideRetrofitFactory create(Provider<PrexApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(endpointProvider, okHttpClientProvider);
  }

  /**
   * Forwards the endpoint and client unchanged to `NetworkModule.INSTANCE`. A null return throws a
   * `NullPointerException` through `checkNotNullFromProvides`.
   */
  public static Retrofit provideRetrofit(PrexApiEndpoint endpoint, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(endpoint, okHttpClient));
  }
}
