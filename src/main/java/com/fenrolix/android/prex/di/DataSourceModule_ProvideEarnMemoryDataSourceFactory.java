/*
 * Supplies an EarnMemoryDataSource from DataSourceModule.INSTANCE with no dependencies, so one
 * shared factory object is enough.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.EarnMemoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceModule_ProvideEarnMemoryDataSourceFactory implements Factory<EarnMemoryDataSource> {
  @Override
  public EarnMemoryDataSource get() {
    return provideEarnMemoryDataSource();
  }

  public static DataSourceModule_ProvideEarnMemoryDataSourceFactory create() {
    // Every call returns the same factory from InstanceHolder, which the JVM creates on first
    // access to that holder class; get() still calls the module on each use.
    return InstanceHolder.INSTANCE;
  }

  public static EarnMemoryDataSource provideEarnMemoryDataSource() {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideEarnMemoryDataSource());
  }

  static final class InstanceHolder {
    static final DataSourceModule_ProvideEarnMemoryDataSourceFactory INSTANCE = new DataSourceModule_ProvideEarnMemoryDataSourceFactory();

    private InstanceHolder() {}
  }
}
