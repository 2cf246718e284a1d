/*
 * Registers ProfitBoostBuyViewModel in the injection graph's view model maps through two modules.
 * BindsModule maps the class key to the view model binding, exposed as ViewModel. KeyModule maps
 * the same key to true.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfitBoostBuyViewModel_HiltModules {
  private ProfitBoostBuyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfitBoostBuyViewModel.class)
    public abstract ViewModel binds(ProfitBoostBuyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfitBoostBuyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
