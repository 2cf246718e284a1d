/*
 * Registers CloseAccountViewModel in two maps keyed lazily by its class. BindsModule maps that key
 * to the injected instance as a ViewModel, and KeyModule maps the same key to true. Private
 * constructors keep either module from being instantiated.
 */
package com.fenrolix.android.prex.presentations.ui.my.closeAccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CloseAccountViewModel_HiltModules {
  private CloseAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CloseAccountViewModel.class)
    public abstract ViewModel binds(CloseAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CloseAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
