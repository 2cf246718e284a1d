/*
 * Supplies `VPNCheckApi` from a `Retrofit` instance. `get()` resolves the `Retrofit` provider,
 * passes it to `NetworkModule.provideVPNCheckAPI`, and rejects a null result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.VPNCheckApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVPNCheckAPIFactory implements Factory<VPNCheckApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVPNCheckAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VPNCheckApi get() {
    // Asks the `Retrofit` provider and the module again on every call, because the factory stores
    // no `VPNCheckApi` between calls.
    return provideVPNCheckAPI(retrofitProvider.get());
  }

  public static NetworkModule_ProvideVPNCheckAPIFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVPNCheckAPIFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideVPNCheckAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVPNCheckAPIFactory(retrofitProvider);
  }

  /**
   * Usable without a factory instance. A null return from the module becomes a
   * `NullPointerException` through `checkNotNullFromProvides`.
   */
  public static VPNCheckApi provideVPNCheckAPI(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVPNCheckAPI(retrofit));
  }
}
