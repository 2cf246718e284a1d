/*
 * Registers TradeHomeViewModel in two Dagger maps keyed lazily by its class. BindsModule maps the
 * class to the view model as a ViewModel, and KeyModule maps it to a constant true.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TradeHomeViewModel_HiltModules {
  private TradeHomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TradeHomeViewModel.class)
    public abstract ViewModel binds(TradeHomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TradeHomeViewModel.class)
    public static boolean provide() {
      // The value never varies, so an entry here shows only that the key exists.
      return true;
    }
  }
}
