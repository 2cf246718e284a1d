/*
 * Adds ProfitBoostLandingViewModel to the view model maps of the injection graph. BindsModule
 * binds the class key to the view model, typed as ViewModel. KeyModule binds the same class key to
 * the constant true, which records that the key exists.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfitBoostLandingViewModel_HiltModules {
  private ProfitBoostLandingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfitBoostLandingViewModel.class)
    public abstract ViewModel binds(ProfitBoostLandingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfitBoostLandingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
