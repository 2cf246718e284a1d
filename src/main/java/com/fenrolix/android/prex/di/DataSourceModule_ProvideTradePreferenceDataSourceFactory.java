/*
 * Supplies TradePreferenceDataSource objects backed by a SharedPreferenceHelper instead of a REST
 * API. Each get() obtains the helper from its provider and passes it to DataSourceModule.INSTANCE
 * through the static provide method, which throws on a null result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.local.TradePreferenceDataSource;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataSourceModule_ProvideTradePreferenceDataSourceFactory implements Factory<TradePreferenceDataSource> {
  /**
   * Only the provider is stored; the helper itself is fetched lazily inside each get(), so
   * building the factory does not create a helper.
   */
  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public DataSourceModule_ProvideTradePreferenceDataSourceFactory(
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public TradePreferenceDataSource get() {
    return provideTradePreferenceDataSource(preferenceHelperProvider.get());
  }

  public static DataSourceModule_ProvideTradePreferenceDataSourceFactory create(
      javax.inject.Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider so it fits the
    // constructor's parameter type.
    return new DataSourceModule_ProvideTradePreferenceDataSourceFactory(Providers.asDaggerProvider(preferenceHelperProvider));
  }

  public static DataSourceModule_ProvideTradePreferenceDataSourceFactory create(
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new DataSourceModule_ProvideTradePreferenceDataSourceFactory(preferenceHelperProvider);
  }

  public static TradePreferenceDataSource provideTradePreferenceDataSource(
      SharedPreferenceHelper preferenceHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null instead of a
    // data source.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideTradePreferenceDataSource(preferenceHelper));
  }
}
