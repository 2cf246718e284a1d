/*
 * Supplies VPNCheckDataSource objects built from a VPNCheckApi rather than a PrexRestApi. get()
 * fetches the API from the stored provider and hands it to DataSourceModule.INSTANCE through the
 * static provide method, which rejects null.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.VPNCheckApi;
import com.fenrolix.android.prex.data.datasources.rest.VPNCheckDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideVPNCheckDataSourceFactory implements Factory<VPNCheckDataSource> {
  /**
   * Only the provider is kept; the VPNCheckApi is requested anew inside each get().
   */
  private final Provider<VPNCheckApi> vpnCheckApiProvider;

  public DataSourceModule_ProvideVPNCheckDataSourceFactory(
      Provider<VPNCheckApi> vpnCheckApiProvider) {
    this.vpnCheckApiProvider = vpnCheckApiProvider;
  }

  @Override
  public VPNCheckDataSource get() {
    return provideVPNCheckDataSource(vpnCheckApiProvider.get());
  }

  public static DataSourceModule_ProvideVPNCheckDataSourceFactory create(
      javax.inject.Provider<VPNCheckApi> vpnCheckApiProvider) {
    // asDaggerProvider adapts the javax.inject provider to the constructor's parameter type.
    return new DataSourceModule_ProvideVPNCheckDataSourceFactory(Providers.asDaggerProvider(vpnCheckApiProvider));
  }

  public static DataSourceModule_ProvideVPNCheckDataSourceFactory create(
      Provider<VPNCheckApi> vpnCheckApiProvider) {
    return new DataSourceModule_ProvideVPNCheckDataSourceFactory(vpnCheckApiProvider);
  }

  public static VPNCheckDataSource provideVPNCheckDataSource(VPNCheckApi vpnCheckApi) {
    // Throws NullPointerException if the module returns null instead of a data source.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideVPNCheckDataSource(vpnCheckApi));
  }
}
