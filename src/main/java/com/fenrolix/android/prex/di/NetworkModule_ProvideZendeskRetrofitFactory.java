/*
 * Supplies a Retrofit that NetworkModule.INSTANCE.provideZendeskRetrofit builds from an
 * OkHttpClient, which get() takes from the stored provider; the result is checked for null before
 * it is returned.
 */
package com.fenrolix.android.prex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideZendeskRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideZendeskRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideZendeskRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideZendeskRetrofitFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // The javax.inject overload adapts the provider with Providers.asDaggerProvider, so both
    // overloads store the same dagger.internal.Provider type.
    return new NetworkModule_ProvideZendeskRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static NetworkModule_ProvideZendeskRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideZendeskRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideZendeskRetrofit(OkHttpClient okHttpClient) {
    // A null return from the module method throws NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideZendeskRetrofit(okHttpClient));
  }
}
