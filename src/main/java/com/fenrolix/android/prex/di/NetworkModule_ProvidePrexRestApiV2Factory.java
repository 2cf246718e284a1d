/*
 * Supplies `PrexRestApiV2` from a `Retrofit` instance. `get()` resolves the `Retrofit` provider,
 * passes it to `NetworkModule.providePrexRestApiV2`, and rejects a null result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePrexRestApiV2Factory implements Factory<PrexRestApiV2> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePrexRestApiV2Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrexRestApiV2 get() {
    // The `Retrofit` provider is asked on every call and the module is called each time, because
    // this factory holds no cached `PrexRestApiV2`.
    return providePrexRestApiV2(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePrexRestApiV2Factory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePrexRestApiV2Factory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvidePrexRestApiV2Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePrexRestApiV2Factory(retrofitProvider);
  }

  /**
   * Wraps the module call in `checkNotNullFromProvides`, so a null return becomes a
   * `NullPointerException` here rather than in code that calls the API.
   */
  public static PrexRestApiV2 providePrexRestApiV2(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePrexRestApiV2(retrofit));
  }
}
