/*
 * Registers PipModeSettingViewModel in two Dagger maps keyed by its class. BindsModule maps the
 * class to the instance, typed as ViewModel. KeyModule maps the same class to a true flag.
 * LazyClassKey lets the key be matched by class name without loading the class.
 */
package com.fenrolix.android.prex.presentations.ui.my.pipMode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PipModeSettingViewModel_HiltModules {
  private PipModeSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PipModeSettingViewModel.class)
    public abstract ViewModel binds(PipModeSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PipModeSettingViewModel.class)
    public static boolean provide() {
      // The value is always true; only the presence of the class key carries meaning.
      return true;
    }
  }
}
