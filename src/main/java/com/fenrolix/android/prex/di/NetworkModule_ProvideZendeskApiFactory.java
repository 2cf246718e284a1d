/*
 * Supplies the ZendeskApi binding: get() resolves a Retrofit from the single stored provider,
 * passes it to NetworkModule.INSTANCE.provideZendeskApi, and rejects a null result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.ZendeskApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideZendeskApiFactory implements Factory<ZendeskApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideZendeskApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZendeskApi get() {
    // A Retrofit is requested on every call, and which instance arrives depends on how this
    // provider was wired. Nothing is cached here, so repeated get() calls rerun the module method.
    return provideZendeskApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideZendeskApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideZendeskApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideZendeskApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideZendeskApiFactory(retrofitProvider);
  }

  public static ZendeskApi provideZendeskApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideZendeskApi(retrofit));
  }
}
