/*
 * Supplies SnapshotInMemoryDataSource objects from DataSourceModule with no dependencies, so one
 * stateless factory instance is shared by every caller of create().
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.SnapshotInMemoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceModule_ProvideSnapshotInMemoryDataSourceFactory implements Factory<SnapshotInMemoryDataSource> {
  @Override
  public SnapshotInMemoryDataSource get() {
    return provideSnapshotInMemoryDataSource();
  }

  public static DataSourceModule_ProvideSnapshotInMemoryDataSourceFactory create() {
    // The JVM initialises the holder class only on first use, which gives one lazily built factory
    // that is thread-safe without locking.
    return InstanceHolder.INSTANCE;
  }

  public static SnapshotInMemoryDataSource provideSnapshotInMemoryDataSource() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideSnapshotInMemoryDataSource());
  }

  static final class InstanceHolder {
    static final DataSourceModule_ProvideSnapshotInMemoryDataSourceFactory INSTANCE = new DataSourceModule_ProvideSnapshotInMemoryDataSourceFactory();

    private InstanceHolder() {
    }
  }
}
