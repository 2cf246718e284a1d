/*
 * Supplies the page store, a Store2 over ProfitBoostBuyState and ProfitBoostBuyAction, whose only
 * dependency is a ProfitBoostBuyActionProcessor. Each get first resolves the processor from its
 * provider. It then passes that processor, with the module instance, to the static
 * providePageStore, which null-checks whatever the module's providePageStore returns.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyAction;
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyActionProcessor;
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyState;
import com.fenrolix.android.kotlinRedux.Store2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfitBoostModule_PresentationModule_ProvidePageStoreFactory implements Factory<Store2<ProfitBoostBuyState, ProfitBoostBuyAction>> {
  private final ProfitBoostModule.PresentationModule module;

  /**
   * Resolved on every get call; this factory keeps no copy of the processor or of the store built
   * from it.
   */
  private final Provider<ProfitBoostBuyActionProcessor> profitBoostBuyActionProcessorProvider;

  public ProfitBoostModule_PresentationModule_ProvidePageStoreFactory(ProfitBoostModule.PresentationModule module,
      Provider<ProfitBoostBuyActionProcessor> profitBoostBuyActionProcessorProvider) {
    this.module = module;
    this.profitBoostBuyActionProcessorProvider = profitBoostBuyActionProcessorProvider;
  }

  @Override
  public Store2<ProfitBoostBuyState, ProfitBoostBuyAction> get() {
    return providePageStore(module, profitBoostBuyActionProcessorProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, because the constructor takes
   * only the dagger.internal type.
   */
  public static ProfitBoostModule_PresentationModule_ProvidePageStoreFactory create(
      ProfitBoostModule.PresentationModule module,
      javax.inject.Provider<ProfitBoostBuyActionProcessor> profitBoostBuyActionProcessorProvider) {
    return new ProfitBoostModule_PresentationModule_ProvidePageStoreFactory(module, Providers.asDaggerProvider(profitBoostBuyActionProcessorProvider));
  }

  public static ProfitBoostModule_PresentationModule_ProvidePageStoreFactory create(
      ProfitBoostModule.PresentationModule module,
      Provider<ProfitBoostBuyActionProcessor> profitBoostBuyActionProcessorProvider) {
    return new ProfitBoostModule_PresentationModule_ProvidePageStoreFactory(module, profitBoostBuyActionProcessorProvider);
  }

  /**
   * checkNotNullFromProvides turns a null store from the module into a NullPointerException
   * instead of letting it be injected.
   */
  public static Store2<ProfitBoostBuyState, ProfitBoostBuyAction> providePageStore(
      ProfitBoostModule.PresentationModule instance,
      ProfitBoostBuyActionProcessor profitBoostBuyActionProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.providePageStore(profitBoostBuyActionProcessor));
  }
}
