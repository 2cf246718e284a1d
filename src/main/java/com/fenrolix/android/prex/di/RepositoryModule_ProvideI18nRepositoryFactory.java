/*
 * Builds an I18nRepository from an I18nDataSource and a TradePreferenceDataSource, passed in that
 * order to RepositoryModule.INSTANCE.provideI18nRepository. Both providers are asked on every get
 * call, the i18n source first, and the module method runs each time with no result kept in this
 * class. Construction does nothing beyond storing the two providers.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.data.datasources.local.TradePreferenceDataSource;
import com.fenrolix.android.prex.data.datasources.rest.I18nDataSource;
import com.fenrolix.core.repository.I18nRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryModule_ProvideI18nRepositoryFactory implements Factory<I18nRepository> {
  /**
   * First argument; resolved before the preference source on each get.
   */
  private final Provider<I18nDataSource> i18nDataSourceProvider;

  /**
   * Second argument; the same preference data source type the favorite repository factory also
   * takes.
   */
  private final Provider<TradePreferenceDataSource> tradePreferenceDataSourceProvider;

  public RepositoryModule_ProvideI18nRepositoryFactory(
      Provider<I18nDataSource> i18nDataSourceProvider,
      Provider<TradePreferenceDataSource> tradePreferenceDataSourceProvider) {
    this.i18nDataSourceProvider = i18nDataSourceProvider;
    this.tradePreferenceDataSourceProvider = tradePreferenceDataSourceProvider;
  }

  @Override
  public I18nRepository get() {
    // Because Java evaluates arguments left to right, the i18n provider runs before the preference
    // provider, and an exception from it means the preference source is never requested.
    return provideI18nRepository(i18nDataSourceProvider.get(), tradePreferenceDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideI18nRepositoryFactory create(
      javax.inject.Provider<I18nDataSource> i18nDataSourceProvider,
      javax.inject.Provider<TradePreferenceDataSource> tradePreferenceDataSourceProvider) {
    // Both javax.inject.Provider arguments are wrapped individually so the constructor receives
    // dagger.internal.Provider instances.
    return new RepositoryModule_ProvideI18nRepositoryFactory(Providers.asDaggerProvider(i18nDataSourceProvider), Providers.asDaggerProvider(tradePreferenceDataSourceProvider));
  }

  public static RepositoryModule_ProvideI18nRepositoryFactory create(
      Provider<I18nDataSource> i18nDataSourceProvider,
      Provider<TradePreferenceDataSource> tradePreferenceDataSourceProvider) {
    return new RepositoryModule_ProvideI18nRepositoryFactory(i18nDataSourceProvider, tradePreferenceDataSourceProvider);
  }

  public static I18nRepository provideI18nRepository(I18nDataSource i18nDataSource,
      TradePreferenceDataSource tradePreferenceDataSource) {
    // Callable directly when both data sources are already available; a null from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideI18nRepository(i18nDataSource, tradePreferenceDataSource));
  }
}
