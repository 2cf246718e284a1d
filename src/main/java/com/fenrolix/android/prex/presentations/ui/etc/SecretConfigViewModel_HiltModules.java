/*
 * Registers SecretConfigViewModel in two map multibindings keyed by its class. KeyModule adds a
 * true entry, and BindsModule maps the class to the view model typed as ViewModel. Both use lazy
 * class keys, which key by class name.
 */
package com.fenrolix.android.prex.presentations.ui.etc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecretConfigViewModel_HiltModules {
  private SecretConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SecretConfigViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SecretConfigViewModel.class)
    public abstract ViewModel binds(SecretConfigViewModel vm);
  }
}
