/*
 * Supplies WalletMemoryDataSource objects from DataSourceModule without any inputs, so a single
 * stateless factory, held in a lazy holder class, serves every create() call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.rest.WalletMemoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceModule_ProvideWalletMemoryDataSourceFactory implements Factory<WalletMemoryDataSource> {
  @Override
  public WalletMemoryDataSource get() {
    return provideWalletMemoryDataSource();
  }

  public static DataSourceModule_ProvideWalletMemoryDataSourceFactory create() {
    // Returns the same instance every time; the JVM builds it once, thread-safely, when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static WalletMemoryDataSource provideWalletMemoryDataSource() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideWalletMemoryDataSource());
  }

  static final class InstanceHolder {
    static final DataSourceModule_ProvideWalletMemoryDataSourceFactory INSTANCE = new DataSourceModule_ProvideWalletMemoryDataSourceFactory();

    private InstanceHolder() {
    }
  }
}
