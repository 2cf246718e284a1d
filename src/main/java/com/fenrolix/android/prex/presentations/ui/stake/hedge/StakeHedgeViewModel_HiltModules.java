/*
 * Registers StakeHedgeViewModel in two map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model as a ViewModel. KeyModule maps the same key to true.
 * The private constructors prevent instantiation.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StakeHedgeViewModel_HiltModules {
  private StakeHedgeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StakeHedgeViewModel.class)
    public abstract ViewModel binds(StakeHedgeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StakeHedgeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
