/*
 * Supplies `PrexRestApi` from a `Retrofit` instance. `get()` resolves the `Retrofit` provider and
 * passes it to `NetworkModule.providePrexRestApi`, and a null result is rejected.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.PrexRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePrexRestApiFactory implements Factory<PrexRestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePrexRestApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrexRestApi get() {
    // `Retrofit` is resolved again on every call, and a new API object is requested from the
    // module each time. The factory keeps no instance between calls.
    return providePrexRestApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePrexRestApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePrexRestApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvidePrexRestApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePrexRestApiFactory(retrofitProvider);
  }

  /**
   * Can be called directly with a `Retrofit` instance. `checkNotNullFromProvides` throws a
   * `NullPointerException` if the module returns null, instead of passing null on to callers.
   */
  public static PrexRestApi providePrexRestApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePrexRestApi(retrofit));
  }
}
