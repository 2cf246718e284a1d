/*
 * Registers AddStakeViewModel in two class-keyed multibinding maps. BindsModule maps the key to
 * the view model instance, and KeyModule maps the same key to true.
 */
package com.fenrolix.android.prex.presentations.ui.addStake;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddStakeViewModel_HiltModules {
  private AddStakeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddStakeViewModel.class)
    public abstract ViewModel binds(AddStakeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddStakeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
