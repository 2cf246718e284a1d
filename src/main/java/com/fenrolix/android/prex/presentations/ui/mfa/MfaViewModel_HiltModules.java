/*
 * Registers MfaViewModel in two maps keyed lazily by its class. BindsModule maps that key to the
 * injected instance as a ViewModel, and KeyModule maps the same key to true. Private constructors
 * keep either module from being instantiated.
 */
package com.fenrolix.android.prex.presentations.ui.mfa;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MfaViewModel_HiltModules {
  private MfaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MfaViewModel.class)
    public abstract ViewModel binds(MfaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MfaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
