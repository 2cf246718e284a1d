/*
 * Registers UserNpsViewModel in two Dagger multibinding maps, both keyed lazily by class name.
 * KeyModule adds a constant true marker, and BindsModule maps the same key to the injected view
 * model typed as ViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.nps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserNpsViewModel_HiltModules {
  private UserNpsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(UserNpsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(UserNpsViewModel.class)
    public abstract ViewModel binds(UserNpsViewModel vm);
  }
}
