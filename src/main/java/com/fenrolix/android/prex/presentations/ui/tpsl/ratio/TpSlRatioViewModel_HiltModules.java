/*
 * Registers TpSlRatioViewModel in two Dagger maps keyed lazily by its class. BindsModule maps the
 * class to the view model as a ViewModel, and KeyModule maps it to a constant true.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TpSlRatioViewModel_HiltModules {
  private TpSlRatioViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TpSlRatioViewModel.class)
    public abstract ViewModel binds(TpSlRatioViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TpSlRatioViewModel.class)
    public static boolean provide() {
      // The value is always true, so an entry here says only that the key exists.
      return true;
    }
  }
}
