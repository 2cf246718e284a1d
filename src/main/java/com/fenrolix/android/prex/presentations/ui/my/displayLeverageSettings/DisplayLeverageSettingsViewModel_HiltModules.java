/*
 * Registers DisplayLeverageSettingsViewModel in two Dagger maps keyed by its class. BindsModule
 * maps the class to the view model instance, typed as ViewModel. KeyModule maps the same class to
 * a true flag. LazyClassKey lets the key be matched by class name, so the class need not be loaded
 * to build the map.
 */
package com.fenrolix.android.prex.presentations.ui.my.displayLeverageSettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DisplayLeverageSettingsViewModel_HiltModules {
  private DisplayLeverageSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DisplayLeverageSettingsViewModel.class)
    public abstract ViewModel binds(DisplayLeverageSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DisplayLeverageSettingsViewModel.class)
    public static boolean provide() {
      // The value is always true, so this map carries information only through which class keys
      // are present.
      return true;
    }
  }
}
