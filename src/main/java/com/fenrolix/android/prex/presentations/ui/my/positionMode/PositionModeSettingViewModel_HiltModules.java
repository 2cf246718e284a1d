/*
 * Registers PositionModeSettingViewModel in two Dagger maps keyed by its class. BindsModule maps
 * the class to the instance, typed as ViewModel. KeyModule maps the same class to a true flag.
 * LazyClassKey allows the key to be matched by class name without loading the class.
 */
package com.fenrolix.android.prex.presentations.ui.my.positionMode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PositionModeSettingViewModel_HiltModules {
  private PositionModeSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PositionModeSettingViewModel.class)
    public abstract ViewModel binds(PositionModeSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PositionModeSettingViewModel.class)
    public static boolean provide() {
      // The value is always true, so only whether this class key is present in the map matters.
      return true;
    }
  }
}
