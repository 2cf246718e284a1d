/*
 * Supplies the search Store2 over SearchState and SearchAction. On each get() it hands a
 * SearchActionProcessor, fetched from its provider, to SearchModule.provideSearchStore. The store
 * therefore depends on whatever binding supplies that processor.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.kotlinRedux.Store2;
import com.fenrolix.trade.domain.search.SearchAction;
import com.fenrolix.trade.domain.search.SearchActionProcessor;
import com.fenrolix.trade.domain.search.SearchState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchModule_ProvideSearchStoreFactory implements Factory<Store2<SearchState, SearchAction>> {
  /**
   * Module that builds the store; a null module only fails, with a NullPointerException, once
   * get() calls into it.
   */
  private final SearchModule module;

  private final Provider<SearchActionProcessor> searchActionProcessorProvider;

  public SearchModule_ProvideSearchStoreFactory(SearchModule module,
      Provider<SearchActionProcessor> searchActionProcessorProvider) {
    this.module = module;
    this.searchActionProcessorProvider = searchActionProcessorProvider;
  }

  @Override
  public Store2<SearchState, SearchAction> get() {
    // This class caches nothing, so every call looks up the processor and calls the module again.
    // Whether callers share one store depends on the module or on how the factory is used.
    return provideSearchStore(module, searchActionProcessorProvider.get());
  }

  public static SearchModule_ProvideSearchStoreFactory create(SearchModule module,
      javax.inject.Provider<SearchActionProcessor> searchActionProcessorProvider) {
    // Wraps the javax.inject provider so it fits the Dagger Provider type the constructor stores.
    return new SearchModule_ProvideSearchStoreFactory(module, Providers.asDaggerProvider(searchActionProcessorProvider));
  }

  public static SearchModule_ProvideSearchStoreFactory create(SearchModule module,
      Provider<SearchActionProcessor> searchActionProcessorProvider) {
    return new SearchModule_ProvideSearchStoreFactory(module, searchActionProcessorProvider);
  }

  public static Store2<SearchState, SearchAction> provideSearchStore(SearchModule instance,
      SearchActionProcessor searchActionProcessor) {
    // Throws a NullPointerException if the module returns null instead of a store.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchStore(searchActionProcessor));
  }
}
